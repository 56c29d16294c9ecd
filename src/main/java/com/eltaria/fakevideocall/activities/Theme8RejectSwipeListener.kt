/*
 * Drives the theme-8 reject button as an upward drag. ACTION_DOWN records the start y on
 * CallActivity. ACTION_MOVE lifts the button with the finger and declines the call once the drag
 * passes 100dp upward. ACTION_UP slides the button back. Declining stops vibration, finishes the
 * screen and updates the call flags in PrefUtil, and every event is consumed.
 */
package com.eltaria.fakevideocall.activities

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme8CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class Theme8RejectSwipeListener(
    private val activity: CallActivity,
    private val binding: Theme8CallingBinding
) : OnSwipeTouchListener(activity) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.mTouchStartPointY = event.rawY


            }

            MotionEvent.ACTION_MOVE -> {

                // Upward drags are negative; for example, a start of 900 and a finger at 780 give
                // -120.
                val moveY: Float = event.rawY - activity.mTouchStartPointY
                if (moveY < 0) {
                    binding.rejectCall.translationY = moveY


                }


                // This is the threshold in pixels, truncated, for example 275 at density 2.75.
                val thresholdDistance = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, activity.resources.displayMetrics
                ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture
                // decline nothing more.
                if (abs(moveY) >= thresholdDistance && !activity.isFinishing) {


                    // This recomputes the same offset as moveY, and a downward drag past the
                    // threshold is consumed and ignored.
                    if (event.rawY - activity.mTouchStartPointY > 0) {
                        return true
                    } else {
                        // Call reject action here
                        activity.stoppingVibration()
                        activity.finish()
                        // These writes follow finish(), which only schedules teardown; unlike the
                        // theme-5 reject listener, this one does not write BackToHome.
                        PrefUtil(activity).setInt("BackTo", R.id.mainFragment)
                        PrefUtil(activity).setBool("Calling", false)
                        activity.isPause = true
                        // direct is reset only when it reads true.
                        if (PrefUtil(activity).getBool("direct")) {
                            PrefUtil(activity).setBool("direct", false)
                        }
                        return true
                    }


                }

            }

            MotionEvent.ACTION_UP -> {
                // On release the button animates back to its resting y over 200 ms, and there are
                // no hints or pulse to restore.
                binding.rejectCall.animate().translationY(0f).setDuration(200).start();
            }
        }
        return true
    }

}
