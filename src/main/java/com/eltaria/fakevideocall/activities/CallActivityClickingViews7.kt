package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme3CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Swipe handler for acceptCall: an upward drag of at least 100dp stops vibration and opens
 * VideoCallActivity or VoiceCallActivity, depending on the stored "type" preference.
 */
class CallActivityClickingViews7(
    private val activity: CallActivity,
    private val binding: Theme3CallingBinding
) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {

                // The pulse animation is cleared while the finger is down; ACTION_UP restarts it.
                binding.imageView8.clearAnimation()

                activity.mTouchStartPointY = event.rawY


            }


            MotionEvent.ACTION_UP -> run {
                // The msg1 to msg3 views that ACTION_MOVE hid are shown again on release, whether
                // or not the accept fired.
                binding.msg1.visibility = View.VISIBLE
                binding.msg2.visibility = View.VISIBLE
                binding.msg3.visibility = View.VISIBLE
                binding.acceptCall.animate().translationY(0f).setDuration(200).start()
                binding.imageView8
                    .startAnimation(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.pulse2
                        )
                    )
            }


            MotionEvent.ACTION_MOVE -> run {
                val deltaY = event.rawY - activity.mTouchStartPointY
                // Only upward movement moves the button, and as soon as one happens the message
                // views are hidden.
                if (deltaY < 0) {
                    binding.acceptCall.translationY = deltaY
                    binding.msg1.visibility = View.GONE
                    binding.msg2.visibility = View.GONE
                    binding.msg3.visibility = View.GONE

                }
                val triggerSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        activity.resources.displayMetrics
                    ).toInt()

                // In pixels the trigger is 100dp, e.g. 300px at density 3.0. Once the screen is finishing, later MOVE events of the gesture
                // answer nothing more.
                if (Math.abs(deltaY) >= triggerSize && !activity.isFinishing) {
                    // A downward drag of the full distance is ignored.
                    if (deltaY > 0) return true

                    activity.stoppingVibration()
                    // If any caller field is null, only character and drawable are stored; a "type"
                    // of "videoCall" opens VideoCallActivity and anything else VoiceCallActivity.
                    if (activity.callerImageUri == null || activity.callerName == null || activity.callerNumber == null
                    ) {

                        AppInfoUtil.CallDataSingleton.character = activity.character
                        AppInfoUtil.CallDataSingleton.drawable = activity.drawableImage
                        if (PrefUtil(activity).getString("type") == "videoCall") {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    VideoCallActivity::class.java
                                )
                            )
                            activity.finish()
                            activity.isPause = true
                        } else {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    VoiceCallActivity::class.java
                                )
                            )
                            activity.finish()
                            activity.isPause = true
                        }

                    } else {
                        // With all three caller fields present, number, name and image are stored,
                        // and the type picks the screen the same way.
                        AppInfoUtil.CallDataSingleton.phoneNumber = activity.callerNumber
                        AppInfoUtil.CallDataSingleton.callerName = activity.callerName
                        AppInfoUtil.CallDataSingleton.callerImageUri = activity.callerImageUri

                        activity.startActivity(
                            Intent(
                                activity,
                                if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java
                            )
                        )
                        activity.finish()
                        activity.isPause = true
                    }

                }
            }


        }
        // Consuming every event keeps the later events of the gesture coming to this listener.
        return true
    }


}
