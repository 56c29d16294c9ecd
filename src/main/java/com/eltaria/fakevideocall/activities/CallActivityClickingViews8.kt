package com.eltaria.fakevideocall.activities

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme3CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Swipe handler for rejectCall: an upward drag of at least 100dp ends the call screen and sets the
 * main fragment as the return destination.
 */
class CallActivityClickingViews8(
    private val activity: CallActivity,
    private val binding: Theme3CallingBinding
) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {
                // The shared start point on the activity is reset on each touch down.
                activity.mTouchStartPointY = event.rawY


            }


            MotionEvent.ACTION_UP -> {
                // On release the button returns to its rest position over 200 ms.
                binding.rejectCall.animate().translationY(0f).setDuration(200).start()
            }


            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - activity.mTouchStartPointY
                if (deltaY < 0) {
                    // Only upward movement translates the button.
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
                    // A downward drag of the trigger length does nothing; only an upward swipe
                    // declines.
                    if (event.rawY - activity.mTouchStartPointY > 0) return true
                    activity.stoppingVibration()
                    activity.finish()
                    // finish() runs before these writes, but the activity is not destroyed until
                    // this handler returns, so the preferences are still saved.
                    PrefUtil(activity).setInt(
                        "BackTo",
                        R.id.mainFragment
                    )
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    // "direct" is written only when it is true, so a false value is left
                    // unwritten.
                    if (PrefUtil(activity).getBool("direct")
                    ) PrefUtil(
                        activity
                    ).setBool(
                        "direct", false
                    )
                }
            }


        }
        return true
    }


}
