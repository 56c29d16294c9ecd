/*
 * Maps a completed slide on the theme-2 incoming-call screen to declining or answering the call in
 * CallActivity. Only the direction-aware onSlideCompleted acts, and only when isAccepted is true.
 * LEFT hides the buttons, finishes the screen and rewrites the call flags in PrefUtil. RIGHT
 * passes caller data through CallDataSingleton and opens the video or voice call screen chosen by
 * the "type" preference. There is no UP action, so every other direction is ignored, and all work
 * runs inside runOnUiThread because it changes views and starts activities.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.view.View
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme2CallingBinding
import com.eltaria.fakevideocall.slider.Slider
import com.eltaria.fakevideocall.slider.SwipeToAnswerView
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.PrefUtil

class Theme2SlideListener(
    private val activity: CallActivity,
    private val binding: Theme2CallingBinding
) : SwipeToAnswerView.SlideListener {

    /**
     * Left empty; only the variant that carries a direction has any effect.
     */
    override fun onSlideCompleted(isAccepted: Boolean) {

    }

    override fun onSlideCompleted(
        isAccepted: Boolean,
        direction: Slider.SlideDirection
    ) {
        if (isAccepted) {
            when (direction) {
                // Declining hides the three controls before finishing, so none stays visible while
                // the activity winds down.
                Slider.SlideDirection.LEFT -> activity.runOnUiThread(Runnable {
                    binding.rejectCall.visibility = View.GONE
                    binding.circle2.visibility = View.GONE
                    binding.acceptCall.visibility = View.GONE

                    activity.stoppingVibration()
                    activity.finish()
                    // These writes follow finish(), which only schedules teardown, so the activity
                    // is still a usable context.
                    PrefUtil(activity).setInt("BackTo", R.id.mainFragment)
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    PrefUtil(activity).setBool("BackToHome", false)
                    // direct is reset to false only when it reads true.
                    if (PrefUtil(activity).getBool("direct")) {
                        PrefUtil(activity).setBool("direct", false)
                    }
                })

                Slider.SlideDirection.RIGHT -> {
                    activity.runOnUiThread(Runnable {
                        binding.rejectCall.visibility = View.GONE
                        binding.circle2.visibility = View.GONE
                        binding.acceptCall.visibility = View.GONE

                        activity.stoppingVibration()
                        // With all three caller fields set, they are passed on; otherwise character and
                        // drawable are. Either way "type" picks the screen.
                        if (activity.callerImageUri != null && activity.callerName != null && activity.callerNumber != null) {
                            CallDataSingleton.phoneNumber = activity.callerNumber
                            CallDataSingleton.callerName = activity.callerName
                            CallDataSingleton.callerImageUri = activity.callerImageUri
                            // A null or different type value falls back to VoiceCallActivity.
                            val intent = Intent(activity, if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                            activity.startActivity(intent)

                            // Finishing after startActivity drops the ringing screen from the back
                            // stack.
                            activity.finish()
                            activity.isPause = true
                        } else {
                            // Character and drawable are passed as the activity currently holds
                            // them, without rereading preferences.
                            CallDataSingleton.character = activity.character
                            CallDataSingleton.drawable = activity.drawableImage
                            if (PrefUtil(activity).getString("type") == "videoCall") {
                                val intent = Intent(activity, VideoCallActivity::class.java)
                                activity.startActivity(intent)

                                activity.finish()
                                activity.isPause = true
                            } else {
                                val intent = Intent(activity, VoiceCallActivity::class.java)
                                activity.startActivity(intent)

                                activity.finish()
                                activity.isPause = true
                            }
                        }

                    })
                }

                else -> {}
            }
        }
    }
}
