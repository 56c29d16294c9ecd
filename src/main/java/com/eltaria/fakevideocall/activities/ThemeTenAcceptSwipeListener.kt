package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme10CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

/**
 * Touch listener for the Theme10 incoming-call screen. Dragging the accept button left by at least
 * 70dp answers the call; the reject button of this theme slides the other way.
 */
class ThemeTenAcceptSwipeListener(
    private val activity: CallActivity,
    private val binding: Theme10CallingBinding
) : OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // event.action is compared unmasked, so secondary-pointer events match no branch and are
        // only consumed.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The pulse is stopped while the button is held and restarted on release.
                binding.imageView8.clearAnimation()
                // Raw screen coordinates are used because the button moves under the finger;
                // coordinates relative to the view would shift with it.
                activity.mTouchStartPointX = event.rawX
                activity.mTouchStartPointY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // The button springs back over 200 ms on every release, whether or not the call
                // was answered.
                binding.acceptCall.animate().translationX(0f).setDuration(200L).start()
                binding.imageView8.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pulse2))
            }
            MotionEvent.ACTION_MOVE -> {
                val dX: Float = event.rawX - activity.mTouchStartPointX
                // Only leftward drags move the button.
                if (dX < 0) {
                    binding.acceptCall.translationX = dX
                }
                // 70dp in pixels for this screen: at density 3.0 that is 210 px, so answering
                // needs dX <= -210.
                val minSlide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    activity.resources.displayMetrics
                ).toInt()

                // isFinishing stops later MOVE events of the same drag from starting the call
                // screen a second time.
                if (dX <= -minSlide && !activity.isFinishing) {
                    activity.stoppingVibration()
                    // The next screen reads the caller from the singleton, so it is filled first:
                    // the custom caller when all three fields are set, else the character.
                    if (activity.callerImageUri != null && activity.callerName != null && activity.callerNumber != null) {
                        CallDataSingleton.phoneNumber = activity.callerNumber
                        CallDataSingleton.callerName = activity.callerName
                        CallDataSingleton.callerImageUri = activity.callerImageUri
                    } else {
                        CallDataSingleton.character = activity.character
                        CallDataSingleton.drawable = activity.drawableImage
                    }
                    // "videoCall" opens the video screen; anything else, a missing value too,
                    // opens the voice screen.
                    if (PrefUtil(activity).getString("type") == "videoCall") {
                        activity.startActivity(Intent(activity, VideoCallActivity::class.java))
                    } else {
                        activity.startActivity(Intent(activity, VoiceCallActivity::class.java))
                    }
                    activity.finish()
                    activity.isPause = true
                }
            }
        }
        // Every event is consumed so the gesture's MOVE and UP events keep reaching this listener.
        return true
    }
}
