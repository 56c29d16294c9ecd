/*
 * Drives a drag-to-answer button for a further calling theme: binding.acceptCall follows a
 * leftward drag and answers the call once the drag reaches 100dp. ACTION_DOWN records the raw
 * start point in the activity and stops the imageView8 animation. ACTION_MOVE hides both accept
 * arrows and measures the offset. ACTION_UP shows the arrows again, slides the button back and
 * restarts the pulse2 animation. An answered drag copies the caller data into CallDataSingleton
 * before opening the video or voice call screen.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme6CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class CallActivityReceivingButtonSwipe4(
    private val activity: CallActivity,
    private val binding: Theme6CallingBinding
) : OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
                // The pulse stops as soon as the finger touches, and only ACTION_UP starts it
                // again.
                binding.imageView8.clearAnimation()
            }
            MotionEvent.ACTION_UP -> {
                binding.acceptArrow.visibility = View.VISIBLE
                binding.acceptArrow2.visibility = View.VISIBLE
                binding.acceptCall.animate().translationX(0f).setDuration(200L).start()
                binding.imageView8.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse2))
            }
            MotionEvent.ACTION_MOVE -> {

                // Hidden on every move, even a rightward one that never moves the button.
                binding.acceptArrow.visibility = View.GONE
                binding.acceptArrow2.visibility = View.GONE

                val dX: Float = event.rawX - activity.mTouchStartPointX

                // A drag that turns back past the start leaves the button at its last leftward
                // offset until release.
                if (dX < 0) {
                    binding.acceptCall.translationX = dX
                }
                // amount to slide for action to be triggered
                val min_slide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    activity.resources.displayMetrics
                ).toInt()

                // Example: at density 2.625, 100dp is 262.5px, truncated to 262. Once the screen
                // is finishing, later MOVE events of the gesture answer nothing more.
                if (abs(dX) >= min_slide && !activity.isFinishing) {
                    // only a slide to the left answers the call
                    if (dX > 0) return true
                    // Example at density 2.625: a drag from rawX 700 to 430 gives dX -270. That is
                    // at least 262, so the call is answered.
                    activity.stoppingVibration()
                    // Copies the three caller fields only when none of them is null; otherwise
                    // character and drawableImage are handed on.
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
                        // Any stored type other than "videoCall" opens VoiceCallActivity.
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
