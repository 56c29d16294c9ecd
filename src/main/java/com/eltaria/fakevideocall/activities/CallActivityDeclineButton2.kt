package com.eltaria.fakevideocall.activities

import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme6CallingBinding
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Horizontal decline swipe for Theme6: a drag of at least 100dp ends the call screen.
 */
class CallActivityDeclineButton2(private val activity: CallActivity, private val binding: Theme6CallingBinding) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {

                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
                // The helper images img111 and img222 are hidden while the finger is down and
                // shown again on release.
                binding.img222.visibility = View.GONE
                binding.img111.visibility = View.GONE

            }


            MotionEvent.ACTION_UP -> {
                binding.img222.visibility = View.VISIBLE
                binding.img111.visibility = View.VISIBLE
                // On release the button slides back to X = 0 over 200 ms.
                binding.rejectCall.animate().translationX(0f).setDuration(200).start()
            }


            MotionEvent.ACTION_MOVE -> {

                val deltaX = event.rawX - activity.mTouchStartPointX
                // Only rightward movement moves the button.
                if (deltaX > 0) {
                    binding.rejectCall.translationX = deltaX
                }
                val triggerSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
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
                    // "BackToHome" is cleared along with "Calling".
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
        // Every event is consumed so the rest of the gesture keeps reaching this listener.
        return true
    }


}
