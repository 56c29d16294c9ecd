/*
 * Drives the theme-5 reject button as a rightward drag. ACTION_DOWN records the start point on
 * CallActivity and hides the hint images. ACTION_MOVE makes the button follow the finger to the
 * right and declines the call once the drag passes 100dp. ACTION_UP restores the hints and slides
 * the button home. Declining stops vibration, finishes the screen and rewrites the call flags in
 * PrefUtil, and onTouch consumes every event.
 */
package com.eltaria.fakevideocall.activities

import android.annotation.SuppressLint
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme5CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class Theme5RejectSwipeListener(
    private val activity: CallActivity,
    private val binding: Theme5CallingBinding
) : OnSwipeTouchListener(activity) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            // The start point is stored on the activity, where the accept listener writes its own
            // start on touch down as well.
            MotionEvent.ACTION_DOWN -> {
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
                binding.img333.visibility = View.GONE
                binding.img222.visibility = View.GONE
                binding.img111.visibility = View.GONE

            }

            MotionEvent.ACTION_MOVE -> {
                // For example, a start of 100 and a finger at 260 give a moveX of 160, which moves
                // the button 160 px to the right.
                val moveX: Float = event.rawX - activity.mTouchStartPointX
                // Only rightward drags move the button.
                if (moveX > 0) binding.rejectCall.translationX = moveX



                // This is 100dp scaled by screen density and truncated, for example 262 px at
                // density 2.625.
                val thresholdDistance = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, activity.resources.displayMetrics
                ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture reject nothing more.
                if (abs(moveX) >= thresholdDistance && !activity.isFinishing) {
                    // only a slide to the right rejects the call
                    if (moveX < 0) return true


                    // Reached only when moveX is at least the threshold.
                    Log.e("TESTTAG", "Move right")
                    // Call reject action here
                    activity.stoppingVibration()
                    // The flag writes follow finish(), which only schedules teardown, so the
                    // activity remains a usable context.
                    activity.finish()
                    PrefUtil(activity).setInt("BackTo", R.id.mainFragment)
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    PrefUtil(activity).setBool("BackToHome", false)
                    // direct is cleared only when it reads true.
                    if (PrefUtil(activity).getBool("direct")) {
                        PrefUtil(activity).setBool("direct", false)
                    }
                    return true


                }

            }

            // A release short of the threshold brings the hints back and animates the button back
            // to 0 over 200 ms.
            MotionEvent.ACTION_UP -> {
                binding.img333.visibility = View.VISIBLE
                binding.img222.visibility = View.VISIBLE
                binding.img111.visibility = View.VISIBLE
                binding.rejectCall.animate().translationX(0f).setDuration(200).start();
            }
        }
        return true
    }

}
