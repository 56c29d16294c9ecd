package com.eltaria.fakevideocall.activities

import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme10CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Horizontal decline swipe for Theme10 with a 70dp trigger; it works the same way as
 * CallActivityDeclineButton4.
 */
class CallActivityDeclineButton5(private val activity: CallActivity, private val binding: Theme10CallingBinding) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {

                // The start point is shared through the activity and reset on each touch down.
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY


            }


            MotionEvent.ACTION_UP -> {
                // On release the button slides back to X = 0 over 200 ms.
                binding.rejectCall.animate().translationX(0f).setDuration(200).start()
            }


            MotionEvent.ACTION_MOVE -> {

                val deltaX = event.rawX - activity.mTouchStartPointX
                // Only rightward movement moves the button.
                if (deltaX > 0) {
                    binding.rejectCall.translationX = deltaX
                }
                // 70dp in pixels, e.g. about 184px at density 2.625 after truncation.
                val triggerSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        70f,
                        activity.resources.displayMetrics
                    ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture
                // decline nothing more.
                if (Math.abs(deltaX) >= triggerSize && !activity.isFinishing) {
                    // only a slide to the right declines the call
                    if (deltaX < 0) return true
                    Log.e("TESTTAG", "Move right")
                    activity.stoppingVibration()
                    activity.finish()
                    PrefUtil(activity).setInt(
                        "BackTo",
                        R.id.mainFragment
                    )
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    // "direct" is cleared only when it is set. "BackToHome" is left unchanged
                    // here.
                    if (PrefUtil(activity).getBool("direct")
                    ) PrefUtil(
                        activity
                    ).setBool(
                        "direct", false
                    )
                    return true
                }
            }


        }
        // Every event is consumed so the gesture keeps reaching this listener.
        return true
    }


}
