/*
 * Drives the theme-5 accept button as a drag gesture. ACTION_DOWN records the start point in
 * CallActivity's mTouchStartPointX/Y and stops the pulse on imageView8. ACTION_MOVE slides the
 * button left with the finger and answers once the drag passes 100dp, and ACTION_UP snaps the
 * button back and restarts the pulse. Answering stores caller data in CallDataSingleton, opens the
 * screen chosen by the "type" preference and finishes the ringing screen. The start point lives on
 * the activity, so the reject listener overwrites it on its own ACTION_DOWN.
 */
package com.eltaria.fakevideocall.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme5CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class Theme5AcceptSwipeListener(
    private val activity: CallActivity,
    private val binding: Theme5CallingBinding

    ) : OnSwipeTouchListener(activity) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {


                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
                binding.imageView8.clearAnimation()

            }

            MotionEvent.ACTION_MOVE -> {
                // The hint images are hidden on every MOVE event, not just the first, and come
                // back only on ACTION_UP.
                binding.img11.visibility = View.GONE
                binding.img22.visibility = View.GONE
                binding.img33.visibility = View.GONE
                // Raw coordinates are screen-based, so the offset does not shift as the button
                // moves under the finger; for example, a start of 500 and a current x of 380 gives
                // -120.
                val moveX: Float = event.rawX - activity.mTouchStartPointX
                // Only leftward drags move the button; a rightward drag leaves it in place.
                if (moveX < 0) binding.acceptCall.translationX = moveX


                // a swipe of 100dp answers the call
                val thresholdDistance = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f, activity.resources.displayMetrics
                ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture answer nothing more.
                if (abs(moveX) >= thresholdDistance && !activity.isFinishing) {
                    // only a slide to the left answers the call
                    if (moveX > 0) return true



                    // This is reached only for a leftward drag at or past the threshold, for
                    // example a moveX of -200 px or less at density 2.0, where toInt() turns 100dp
                    // into 200.
                    activity.stoppingVibration()
                    // With all three caller fields set, they are passed on; otherwise the character
                    // and drawable are. Either way the "type" preference picks the screen.
                    if (activity.callerImageUri != null && activity.callerName != null && activity.callerNumber != null) {
                        // The singleton carries caller data because the intents are built without
                        // extras.
                        CallDataSingleton.phoneNumber = activity.callerNumber
                        CallDataSingleton.callerName = activity.callerName
                        CallDataSingleton.callerImageUri = activity.callerImageUri
                        // Any type other than "videoCall", null included, opens the voice screen.
                        val intent = Intent(activity, if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                        activity.startActivity(intent)

                        // Finishing after startActivity removes the ringing screen from the back
                        // stack.
                        activity.finish()
                        activity.isPause = true
                    }else {

                        // Without the full set of caller fields, the activity's character and
                        // drawable are passed on unchanged.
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

            // A release short of the threshold restores the hints and animates the button from
            // wherever the drag left it back to 0 over 200 ms.
            MotionEvent.ACTION_UP -> {
                binding.img11.visibility = View.VISIBLE
                binding.img22.visibility = View.VISIBLE
                binding.img33.visibility = View.VISIBLE
                binding.acceptCall.animate().translationX(0f).setDuration(200).start();
                // This restarts the pulse that ACTION_DOWN cleared, loading it from the pulse2
                // resource.
                val animation = AnimationUtils.loadAnimation(activity, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)


            }
        }
        // Every action, handled or not, is consumed.
        return true
    }

}
