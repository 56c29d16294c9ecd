/*
 * Drives a drag-to-answer button for another calling theme, sliding binding.acceptCall to the
 * right and pausing the pulse2 animation on imageView8 while the finger moves. ACTION_DOWN records
 * the raw start point in the activity, and each ACTION_MOVE measures the horizontal offset from
 * it. A rightward drag of 100dp hands the caller data to CallDataSingleton and opens the video or
 * voice call screen. Releasing the finger slides the button back and restarts the pulse.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme8CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class CallActivityReceivingButtonSwipe3(
    private val activity: CallActivity,
    private val binding: Theme8CallingBinding
) : OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // ACTION_DOWN must run first, because each later MOVE measures its offset from
                // this stored rawX.
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                binding.acceptCall.animate().translationX(0f).setDuration(200L).start()
                // The pulse is restarted on each release, because ACTION_MOVE clears it and
                // ACTION_DOWN does not start it again.
                binding.imageView8.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse2))
            }
            MotionEvent.ACTION_MOVE -> {
                val dX: Float = event.rawX - activity.mTouchStartPointX
                // Cleared on every move, so the pulse stays stopped for the whole drag.
                binding.imageView8.clearAnimation()

                /* add slide action */
                if (dX > 0) {
                    // Only rightward offsets move the button. A drag that turns back past the
                    // start leaves it at its last rightward offset until release.
                    binding.acceptCall.translationX = dX
                }

                // amount to slide for action to be triggered
                val min_slide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    activity.resources.displayMetrics
                ).toInt()

                // At density 3.0, 100dp is 300px. A drag of 300px or more in either direction
                // reaches this point.
                // Once the screen is finishing, later MOVE events of the gesture answer nothing more.
                if (abs(dX) >= min_slide && !activity.isFinishing) {
                    // only a slide to the right answers the call
                    if (event.rawX - activity.mTouchStartPointX < 0){
                        return true
                    }
                    // Example at density 3.0: dragging from rawX 200 to 520 gives dX 320, which is
                    // at least 300 and positive, so the call is answered. The caller fields are
                    // copied only when all three are non-null; otherwise character and
                    // drawableImage are copied.
                    activity.stoppingVibration()
                    if (activity.callerImageUri!=null && activity.callerName!=null && activity.callerNumber!=null){
                        CallDataSingleton.phoneNumber = activity.callerNumber
                        CallDataSingleton.callerName = activity.callerName
                        CallDataSingleton.callerImageUri = activity.callerImageUri
                        activity.startActivity(Intent(activity, if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java))
                        activity.finish()
                        activity.isPause = true
                    }
                    else {
                        CallDataSingleton.character = activity.character
                        CallDataSingleton.drawable = activity.drawableImage
                        // "videoCall" opens VideoCallActivity, and any other stored type opens
                        // VoiceCallActivity, the same choice the ternary above makes.
                        if (PrefUtil(activity).getString("type")=="videoCall"){
                            activity.startActivity(Intent(activity, VideoCallActivity::class.java))
                            activity.finish()
                            activity.isPause = true
                        }
                        else{
                            activity.startActivity(Intent(activity, VoiceCallActivity::class.java))
                            activity.finish()
                            activity.isPause = true
                        }
                    }
                }
            }
        }
        return true
    }
}
