package com.eltaria.fakevideocall.activities

import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme8CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Horizontal decline swipe for Theme8: a leftward drag of at least 100dp ends the call screen.
 */
class CallActivityDeclineButton1(private val activity: CallActivity, private val binding: Theme8CallingBinding) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {

                // Both axes are recorded, but only X is used in this handler.
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY


            }


            MotionEvent.ACTION_UP -> {
                // On release the button slides back horizontally over 200 ms.
                binding.rejectCall.animate().translationX(0f).setDuration(200).start()
            }


            MotionEvent.ACTION_MOVE -> {

                val deltaX = event.rawX - activity.mTouchStartPointX
                // Only leftward movement moves the button.
                if (deltaX < 0) {
                    binding.rejectCall.translationX = deltaX
                }
                // 100dp converted to pixels for the current density, truncated to an int.
                val triggerSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        activity.resources.displayMetrics
                    ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture
                // decline nothing more.
                if (Math.abs(deltaX) >= triggerSize && !activity.isFinishing) {
                    // A rightward drag is rejected here, so only a leftward swipe declines.
                    if (deltaX > 0) return true
                    Log.e("TESTTAG", "Move right")
                    activity.stoppingVibration()
                    activity.finish()
                    PrefUtil(activity).setInt(
                        "BackTo",
                        R.id.mainFragment
                    )
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    // Unlike the vertical decline handlers, this one also clears "BackToHome".
                    PrefUtil(activity).setBool("BackToHome", false)
                    // "direct" is written only when it is currently true.
                    if (PrefUtil(activity).getBool("direct")
                    ) PrefUtil(
                        activity
                    ).setBool(
                        "direct", false
                    )
                }
            }


        }
        // Returning true keeps the gesture on this listener.
        return true
    }


}
