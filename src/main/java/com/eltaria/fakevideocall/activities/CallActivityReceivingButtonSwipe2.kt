/*
 * Drives a drag-to-answer button for one calling theme: binding.acceptCall follows a leftward
 * drag, and a leftward drag of 100dp answers the call. Answering copies caller data into
 * CallDataSingleton and replaces the calling screen with the video or voice call screen. The
 * gesture start is kept in the activity's mTouchStartPointX, so ACTION_DOWN must set it before any
 * ACTION_MOVE is measured.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.eltaria.fakevideocall.databinding.Theme2CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlin.math.abs

class CallActivityReceivingButtonSwipe2(
    private val activity: CallActivity,
    private val binding: Theme2CallingBinding
) : OnSwipeTouchListener(activity) {

    /**
     * Overrides the base listener's onTouch without calling super, so only this code handles these
     * events. Returning true for each event keeps the MOVE and UP events of the gesture coming to
     * this listener.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The raw start point that every later MOVE of this gesture is measured from.
                activity.mTouchStartPointX = event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                val dX: Float = event.rawX - activity.mTouchStartPointX

                // Only leftward offsets move the button. If the finger goes back to the right of
                // the start, the button keeps its last leftward offset until ACTION_UP resets it.
                if (dX < 0) {
                    binding.acceptCall.translationX = dX
                }
                // amount to slide for action to be triggered
                val min_slide = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    activity.resources.displayMetrics
                ).toInt()

                // At density 2.0, 100dp is 200px, and toInt() truncates fractions. Once the screen
                // is finishing, later MOVE events of the gesture answer nothing more.
                if (abs(dX) >= min_slide && !activity.isFinishing) {
                    // only a slide to the left answers the call
                    if (dX > 0) return true
                    // Example at density 2.0: a drag from rawX 600 to 390 gives dX -210. That is
                    // at least 200 and not positive, so the call is answered here.
                    activity.stoppingVibration()
                    // The three caller fields are copied only when none of them is null; otherwise
                    // character and drawableImage are passed on instead.
                    if (activity.callerImageUri!=null && activity.callerName!=null && activity.callerNumber!=null){
                        CallDataSingleton.phoneNumber = activity.callerNumber
                        CallDataSingleton.callerName = activity.callerName
                        CallDataSingleton.callerImageUri = activity.callerImageUri
                        // A stored type of "videoCall" picks VideoCallActivity; any other value
                        // picks VoiceCallActivity, the same choice the else branch makes.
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
            MotionEvent.ACTION_UP -> {
                // Runs on every release, even one after the call was answered, easing the button
                // back to translationX 0 over 200 ms.
                binding.acceptCall.animate().translationX(0f).setDuration(200L).start()
            }
        }
        return true
    }
}
