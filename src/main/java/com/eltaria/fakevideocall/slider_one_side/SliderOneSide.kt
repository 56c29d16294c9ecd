package com.eltaria.fakevideocall.slider_one_side

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The thumb view of the slide_one_side layout (SlideOneSideBinding). Nothing in the app wires a
 * gesture to it, so it is a plain image view that can be inflated from that layout.
 */
class SliderOneSide @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
