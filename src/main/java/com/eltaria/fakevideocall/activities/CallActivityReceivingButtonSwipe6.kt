/*
 * Drives a drag-to-answer button for one more calling theme: binding.acceptCall moves left with
 * the finger, and a leftward drag of 70dp answers the call. That is a shorter distance than the
 * 100dp used by the other swipe listeners. ACTION_DOWN stops the imageView8 animation and records
 * the raw start point in the activity. ACTION_MOVE measures the horizontal offset, and ACTION_UP
 * slides the button back and restarts the pulse2 animation. The answer step copies caller data
 * into CallDataSingleton and opens the video or voice call screen.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme9CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class CallActivityReceivingButtonSwipe6(
    private val activity: CallActivity,
    private val binding: Theme9CallingBinding
) : OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.imageView8.clearAnimation()
                // Every ACTION_MOVE of the gesture measures its offset from this rawX, so DOWN
                // must come first.
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                binding.acceptCall.animate().translationX(0f).setDuration(200L).start()
                binding.imageView8.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse2))
            }
            MotionEvent.ACTION_MOVE -> {
                val dX: Float = event.rawX - activity.mTouchStartPointX
                // Rightward offsets leave the button at its last leftward offset until release
                // resets it.
                if (dX < 0) {
                    binding.acceptCall.translationX = dX
                }
                // amount to slide for action to be triggered
                val min_slide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    activity.resources.displayMetrics
                ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture answer nothing more.
                if (abs(dX) >= min_slide && !activity.isFinishing) {
                    // only a slide to the left answers the call
                    if (dX > 0) return true
                    // Example at density 3.0: 70dp is 210px, so a drag from rawX 800 to 580 gives
                    // dX -220 and answers the call.
                    activity.stoppingVibration()
                    // All three caller fields must be non-null to be copied; otherwise character
                    // and drawableImage are copied.
                    if (activity.callerImageUri!=null && activity.callerName!=null && activity.callerNumber!=null){
                        CallDataSingleton.phoneNumber = activity.callerNumber
                        CallDataSingleton.callerName = activity.callerName
                        CallDataSingleton.callerImageUri = activity.callerImageUri
                        // Opens VideoCallActivity when the stored type is "videoCall", and
                        // VoiceCallActivity for any other value.
                        activity.startActivity(Intent(activity, if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java))
                        activity.finish()
                        activity.isPause = true
                    }
                    else {
                        CallDataSingleton.character = activity.character
                        CallDataSingleton.drawable = activity.drawableImage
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
