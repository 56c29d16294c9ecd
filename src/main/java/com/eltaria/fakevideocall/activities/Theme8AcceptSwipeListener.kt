/*
 * Drives the theme-8 accept button as an upward drag. ACTION_DOWN stops the pulse on imageView8
 * and records the start y on CallActivity, and the x start is never used. ACTION_MOVE lifts the
 * button with the finger and answers once the drag passes 100dp upward. ACTION_UP puts the button
 * and hints back and restarts the pulse. Answering passes caller data through CallDataSingleton,
 * opens the video or voice call screen chosen by the "type" preference and finishes the ringing
 * screen, and every event is consumed.
 */
package com.eltaria.fakevideocall.activities

import android.annotation.SuppressLint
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

class Theme8AcceptSwipeListener(
    private val activity: CallActivity,
    private val binding: Theme8CallingBinding

    ) : OnSwipeTouchListener(activity) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            // Clearing the pulse as the finger lands stops that animation while the button is
            // dragged.
            MotionEvent.ACTION_DOWN -> {   binding.imageView8.clearAnimation()
                activity.mTouchStartPointY = event.rawY

            }

            MotionEvent.ACTION_MOVE -> {

                // Screen y grows downward, so an upward drag is negative; for example, a start of
                // 1200 and a finger at 1050 give -150.
                val moveY: Float = event.rawY - activity.mTouchStartPointY
                // Only upward offsets move the button and hide the hints; a downward drag leaves
                // both alone.
                if (moveY < 0)  {  binding.acceptCall.translationY = moveY
                binding.img6.visibility = View.GONE
                binding.img5.visibility = View.GONE
                binding.img4.visibility = View.GONE}


                // This is 100dp in pixels, truncated, for example 300 at density 3.0.
                val thresholdDistance = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, activity.resources.displayMetrics
                ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture answer nothing more.
                if (abs(moveY) >= thresholdDistance && !activity.isFinishing) {

                    // only an upward swipe answers the call
                    if (moveY > 0) {
                        // A downward drag past the threshold is consumed and does nothing else.
                        return true
                    } else {

                        // Reached for an upward drag at or beyond the threshold.
                        activity.stoppingVibration()
                        // With all three caller fields set, they are passed on; otherwise character and
                        // drawable are. Either way "type" picks the screen.
                        if (activity.callerImageUri != null && activity.callerName != null && activity.callerNumber != null) {
                            CallDataSingleton.phoneNumber = activity.callerNumber
                            CallDataSingleton.callerName = activity.callerName
                            CallDataSingleton.callerImageUri = activity.callerImageUri
                            // Any type other than "videoCall", null included, opens
                            // VoiceCallActivity.
                            val intent = Intent(activity, if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                            activity.startActivity(intent)

                            // Finishing after startActivity drops the ringing screen from the back
                            // stack.
                            activity.finish()
                            activity.isPause = true
                        }else {

                            // Otherwise the activity's character and drawable go to the singleton
                            // unchanged.
                            CallDataSingleton.character = activity.character
                            CallDataSingleton.drawable = activity.drawableImage
                            if(PrefUtil(activity).getString("type") == "videoCall"){
                                val intent = Intent(activity, VideoCallActivity::class.java)
                                activity.startActivity(intent)

                                activity.finish()
                                activity.isPause = true
                            }else{
                                val intent = Intent(activity, VoiceCallActivity::class.java)
                                activity.startActivity(intent)

                                activity.finish()
                                activity.isPause = true
                            }
                        }

                    }
                }



            }

            // On release the hints return, the button animates back to its resting y over 200 ms
            // and the pulse restarts.
            MotionEvent.ACTION_UP -> {
                binding.img6.visibility = View.VISIBLE
                binding.img5.visibility = View.VISIBLE
                binding.img4.visibility = View.VISIBLE
                binding.acceptCall.animate().translationY(0f).setDuration(200).start();
                val animation = AnimationUtils.loadAnimation(activity, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)


            }
        }
        return true
    }

}
