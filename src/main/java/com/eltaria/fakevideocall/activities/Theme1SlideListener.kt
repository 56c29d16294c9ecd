/*
 * Turns a finished slide on the theme-1 incoming-call screen into an outcome for the hosting
 * CallActivity. Only the direction-aware onSlideCompleted acts, and only when isAccepted is true.
 * A LEFT slide hides the call controls, ends the screen and rewrites the call flags in PrefUtil. A
 * RIGHT slide hands caller data to CallDataSingleton and opens the voice or video call screen, and
 * an UP slide opens MessagesActivity. Each of these branches runs inside runOnUiThread because it
 * touches views and starts activities, and each sets the activity's isPause flag.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.view.View
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme1CallingBinding
import com.eltaria.fakevideocall.slider.Slider
import com.eltaria.fakevideocall.slider.SwipeToAnswerView
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Keeps the activity and its binding for the listener's life and reads and writes the activity's
 * public caller fields and isPause directly.
 */
class Theme1SlideListener(
    private val activity: CallActivity,
    private val binding: Theme1CallingBinding
) : SwipeToAnswerView.SlideListener {

    /**
     * Left empty, so a slide reported without a direction changes nothing here.
     */
    override fun onSlideCompleted(isAccepted: Boolean) {

    }

    override fun onSlideCompleted(
        isAccepted: Boolean,
        direction: Slider.SlideDirection
    ) {
        // A slide reported with isAccepted false has no effect, whatever its direction; the else
        // branch below also ignores any direction other than LEFT, RIGHT and UP.
        if (isAccepted) {
            when (direction) {
                // LEFT declines the call, and the controls are hidden first so none stays visible
                // while the activity finishes.
                Slider.SlideDirection.LEFT -> activity.runOnUiThread(Runnable {
                    binding.rejectCall.visibility = View.GONE
                    binding.circle.visibility = View.GONE
                    binding.acceptCall.visibility = View.GONE
                    binding.layout1.visibility = View.GONE
                    binding.btnChat.visibility = View.GONE

                    activity.stoppingVibration()
                    activity.finish()
                    // These writes come after finish(), which only schedules teardown, so the
                    // activity is still a usable context for PrefUtil here.
                    PrefUtil(activity).setInt("BackTo", R.id.mainFragment)
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    PrefUtil(activity).setBool("BackToHome", false)
                    // The direct flag is reset to false only when it reads true.
                    if (PrefUtil(activity).getBool("direct")) {
                        PrefUtil(activity).setBool("direct", false)
                    }
                })

                Slider.SlideDirection.RIGHT -> {
                    activity.runOnUiThread(Runnable {
                        binding.rejectCall.visibility = View.GONE
                        binding.circle.visibility = View.GONE
                        binding.acceptCall.visibility = View.GONE
                        binding.layout1.visibility = View.GONE
                        binding.btnChat.visibility = View.GONE

                        activity.stoppingVibration()
                        // With all three caller fields set, they are passed on; otherwise character and
                        // drawable are. Either way "type" picks the screen.
                        if (activity.callerImageUri != null && activity.callerName != null && activity.callerNumber != null) {
                            // The singleton carries the caller to the next screen because the
                            // intent is built without extras.
                            CallDataSingleton.phoneNumber = activity.callerNumber
                            CallDataSingleton.callerName = activity.callerName
                            CallDataSingleton.callerImageUri = activity.callerImageUri
                            // Any type value other than exactly "videoCall", null included, opens
                            // VoiceCallActivity.
                            val intent = Intent(activity, if (PrefUtil(activity).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                            activity.startActivity(intent)

                            // Calling finish() after startActivity removes the ringing screen from
                            // the back stack, so Back from the call does not return to it.
                            activity.finish()
                            activity.isPause = true
                        } else {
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

                // UP opens the messages screen instead of answering, and this branch checks only
                // the image and name, not the number.
                Slider.SlideDirection.UP -> {
                    activity.runOnUiThread(Runnable {
                        activity.stoppingVibration()
                        activity.isPause = true
                        if (activity.callerImageUri != null && activity.callerName != null) {
                            CallDataSingleton.callerImageUri = activity.callerImageUri
                            CallDataSingleton.callerName = activity.callerName
                            activity.startActivity(
                                Intent(
                                    activity,
                                    MessagesActivity::class.java
                                )
                            )
                            activity.finish()
                            activity.isPause = true
                        } else {
                            // Without a caller image and name, the character and drawable are
                            // reread from preferences, defaulting to 0 and an empty string, before
                            // being handed on.
                            activity.drawableImage = PrefUtil(activity).getInt("drawable", 0)
                            activity.character = PrefUtil(activity).getString("character") ?: ""
                            CallDataSingleton.character = activity.character
                            CallDataSingleton.drawable = activity.drawableImage
                            // backToHome is set true only on this path; the named-caller path
                            // above leaves it unchanged.
                            CallDataSingleton.backToHome = true
                            activity.startActivity(
                                Intent(
                                    activity,
                                    MessagesActivity::class.java
                                )
                            )
                            // This path does not set isPause again after finish(); it was already
                            // set before the branch.
                            activity.finish()
                        }
                    })
                }

                else -> {}
            }
        }
    }
}
