package com.eltaria.fakevideocall.activities

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme7CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Vertical decline swipe for Theme7: a downward drag of at least 100dp ends the call screen.
 */
class CallActivityDeclineButton3(private val activity: CallActivity, private val binding: Theme7CallingBinding) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {

                // Only Y is recorded because this gesture is vertical.
                activity.mTouchStartPointY = event.rawY


            }


            MotionEvent.ACTION_UP -> {
                // On release the button animates back to Y = 0 over 200 ms.
                binding.rejectCall.animate().translationY(0f).setDuration(200).start()
            }


            MotionEvent.ACTION_MOVE -> {

                val deltaY = event.rawY - activity.mTouchStartPointY
                // Only downward movement moves the button.
                if (deltaY > 0) {
                    binding.rejectCall.translationY = deltaY
                }
                val triggerSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        activity.resources.displayMetrics
                    ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture
                // decline nothing more.
                if (Math.abs(deltaY) >= triggerSize && !activity.isFinishing) {
                    // An upward drag of the full distance is ignored, so only a downward swipe
                    // declines.
                    if (event.rawY-activity.mTouchStartPointY< 0) return true
                    activity.stoppingVibration()
                    activity.finish()
                    PrefUtil(activity).setInt(
                        "BackTo",
                        R.id.mainFragment
                    )
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    // "direct" is written only when it is currently true.
                    if (PrefUtil(activity).getBool("direct")
                    ) PrefUtil(
                        activity
                    ).setBool(
                        "direct", false
                    )
                    // Returning straight after declining skips the outer return; the result is the
                    // same true.
                    return true
                }
            }


        }
        return true
    }


}
