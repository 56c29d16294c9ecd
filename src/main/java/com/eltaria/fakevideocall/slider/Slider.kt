package com.eltaria.fakevideocall.slider

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min

/**
 * The draggable thumb of SwipeToAnswerView. It follows a drag to the left, to the right or up;
 * once the drag reaches [threshold] in one of those directions it reports that direction through
 * [onSlide] (once per gesture) and springs back. A shorter drag springs back on release.
 */
class Slider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class SlideDirection { LEFT, RIGHT, UP }

    /**
     * Drag distance in pixels that completes a slide: 100dp, like the call screen's swipe
     * listeners, unless SwipeToAnswerView sets another.
     */
    var threshold: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics)

    var onSlide: ((SlideDirection) -> Unit)? = null

    private var startX = 0f
    private var startY = 0f
    private var completed = false

    /**
     * Uses raw screen coordinates, so the distance stays right while the thumb itself moves, and
     * SwipeToAnswerView can hand on touches that land beside the thumb.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels a running spring-back, which would otherwise keep overwriting the
                // translations this new drag sets.
                animate().cancel()
                startX = event.rawX
                startY = event.rawY
                completed = false
                // Stops ancestors from intercepting the rest of this gesture once the thumb is
                // touched.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // After a completed slide, later moves of the same gesture neither move the thumb
                // nor report again.
                if (completed) return true
                val dX = event.rawX - startX
                val dY = event.rawY - startY
                // Ties count as horizontal, so a drag of (50, -50) moves the thumb sideways.
                val horizontal = abs(dX) >= abs(dY)
                // The thumb follows the stronger axis; downward drags do not move it.
                if (horizontal) {
                    translationX = dX
                    translationY = 0f
                } else {
                    translationX = 0f
                    translationY = min(dY, 0f)
                }
                val direction = when {
                    // With a threshold of 200px (100dp at density 2), dX = -210 gives LEFT and dX
                    // = -150 gives nothing.
                    horizontal && dX <= -threshold -> SlideDirection.LEFT
                    horizontal && dX >= threshold -> SlideDirection.RIGHT
                    // A downward drag never completes, however far it goes.
                    !horizontal && dY <= -threshold -> SlideDirection.UP
                    else -> null
                }
                if (direction != null) {
                    completed = true
                    // The thumb returns at once, without waiting for the finger to lift.
                    springBack()
                    onSlide?.invoke(direction)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> springBack()
        }
        // Always consumes, so this view keeps receiving the rest of the gesture.
        return true
    }

    private fun springBack() {
        animate().translationX(0f).translationY(0f).setDuration(200L).start()
    }
}
