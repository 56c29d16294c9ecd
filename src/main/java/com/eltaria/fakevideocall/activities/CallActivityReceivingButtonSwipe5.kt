/*
 * Drives a vertical drag-to-answer button for one calling theme: binding.acceptCall moves up with
 * the finger, and an upward drag of 100dp answers the call. ACTION_DOWN stores only the raw Y
 * start in the activity and stops the imageView8 animation. ACTION_MOVE measures the vertical
 * offset from that start. ACTION_UP slides the button back to translationY 0 and restarts the
 * pulse2 animation. An answered drag copies caller data into CallDataSingleton before opening the
 * video or voice call screen.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme7CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class CallActivityReceivingButtonSwipe5(
    private val activity: CallActivity,
    private val binding: Theme7CallingBinding
) : OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.imageView8.clearAnimation()
                // Only mTouchStartPointY is set here, since this listener measures nothing on the
                // X axis.
                activity.mTouchStartPointY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                binding.acceptCall.animate().translationY(0f).setDuration(200L).start()
                binding.imageView8.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse2))
            }
            MotionEvent.ACTION_MOVE -> {

                // Screen Y grows downward, so an upward drag gives a negative dY.
                val dY: Float = event.rawY - activity.mTouchStartPointY

                if (dY < 0) {
                    // A downward drag leaves the button at its last upward offset until release.
                    binding.acceptCall.translationY = dY
                }
                // amount to slide for action to be triggered
                val min_slide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    activity.resources.displayMetrics
                ).toInt()

                // abs() lets a long downward drag reach this point as well, and the check below
                // rejects it. Once the screen is finishing, later MOVE events answer nothing more.
                if (abs(dY) >= min_slide && !activity.isFinishing) {
                    // only an upward slide answers the call
                    if (event.rawY - activity.mTouchStartPointY > 0){
                        return true
                    }
                    // Example at density 2.0: a drag from rawY 1500 up to 1280 gives dY -220. That
                    // is at least 200 and negative, so the call is answered.
                    activity.stoppingVibration()
                    // The three caller fields are copied only when all of them are non-null;
                    // otherwise character and drawableImage are copied.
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
                        // "videoCall" picks VideoCallActivity, and any other stored type picks
                        // VoiceCallActivity.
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
