package com.eltaria.fakevideocall.slider

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.SwipeToAnswerViewBinding

/**
 * Call control built on the swipe_to_answer_view layout: an arrow hint and a Slider thumb. A drag
 * of the thumb past the threshold to the left, to the right or up is reported to the
 * SlideListener as a completed slide in that direction.
 *
 * Attributes (R.styleable.SwipeToAnswerView): customTheme, a theme the content is inflated with;
 * icon, the thumb's picture; reverse, swaps the reported LEFT and RIGHT and mirrors the arrow;
 * threshold, the drag distance in dp, 100dp when unset.
 */
class SwipeToAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * On every completed slide both overloads are called, the plain one first, and isAccepted is
     * always true.
     */
    interface SlideListener {
        fun onSlideCompleted(isAccepted: Boolean)
        fun onSlideCompleted(isAccepted: Boolean, direction: Slider.SlideDirection)
    }

    private val binding: SwipeToAnswerViewBinding
    private var slideListener: SlideListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeToAnswerView, defStyleAttr, 0)
        val customTheme = a.getResourceId(R.styleable.SwipeToAnswerView_customTheme, 0)
        val icon = a.getResourceId(R.styleable.SwipeToAnswerView_icon, 0)
        val reverse = a.getBoolean(R.styleable.SwipeToAnswerView_reverse, false)
        // Only a set attribute overrides the Slider's own 100dp default; the float is in dp, so 80
        // at density 2.0 gives 160px.
        val threshold = if (a.hasValue(R.styleable.SwipeToAnswerView_threshold)) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                a.getFloat(R.styleable.SwipeToAnswerView_threshold, 100f),
                resources.displayMetrics
            )
        } else null
        // Recycled before inflation; every value needed later is already copied into the locals
        // above.
        a.recycle()

        // 0 means no customTheme was given, and the content inflates with the view's own context.
        val inflaterContext = if (customTheme != 0) ContextThemeWrapper(context, customTheme) else context
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        binding = SwipeToAnswerViewBinding.inflate(LayoutInflater.from(inflaterContext), this, true)
        if (icon != 0) binding.slider.setImageResource(icon)
        if (threshold != null) binding.slider.threshold = threshold
        if (reverse) binding.arrow.scaleX = -1f

        binding.slider.onSlide = { slid ->
            val direction = when {
                // Without reverse the direction passes through; with it LEFT and RIGHT swap, and
                // UP never changes.
                !reverse -> slid
                slid == Slider.SlideDirection.LEFT -> Slider.SlideDirection.RIGHT
                slid == Slider.SlideDirection.RIGHT -> Slider.SlideDirection.LEFT
                else -> slid
            }
            slideListener?.onSlideCompleted(true)
            slideListener?.onSlideCompleted(true, direction)
        }
    }

    /**
     * Replaces any earlier listener; slides made before a listener is set are not reported.
     */
    fun setSlideListner(listener: SlideListener) {
        slideListener = listener
    }

    /**
     * A touch beside the thumb (on the arrow or the free area) drags the thumb all the same.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = binding.slider.onTouchEvent(event)
}
