package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.view.View
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.Theme11CallingBinding
import com.eltaria.fakevideocall.slider.Slider
import com.eltaria.fakevideocall.slider.SwipeToAnswerView
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * Handles completed slides on the theme 11 call control: left rejects and right answers; other
 * directions are ignored (the chat has its own button in this theme).
 */
class ThemeElevenSlideListener(
    private val activity: CallActivity,
    private val binding: Theme11CallingBinding
) : SwipeToAnswerView.SlideListener {

    /**
     * The overload without a direction does nothing; only the directional callback below acts.
     */
    override fun onSlideCompleted(isAccepted: Boolean) {

    }

    /**
     * Called with the direction the slide ended in; nothing happens unless the slide was accepted.
     */
    override fun onSlideCompleted(
        isAccepted: Boolean,
        direction: Slider.SlideDirection
    ) {
        if (isAccepted) {
            when (direction) {
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it there otherwise, so the views are only touched on the main thread.
                Slider.SlideDirection.LEFT -> activity.runOnUiThread {
                    // The controls are hidden before finish so they can no longer be slid while
                    // the screen closes.
                    binding.rejectCall.visibility = View.GONE
                    binding.circle2.visibility = View.GONE
                    binding.acceptCall.visibility = View.GONE

                    activity.stoppingVibration()
                    activity.finish()
                    // Return to the main fragment, and "Calling" false marks that no call is in
                    // progress.
                    PrefUtil(activity).setInt("BackTo", R.id.mainFragment)
                    PrefUtil(activity).setBool("Calling", false)
                    activity.isPause = true
                    PrefUtil(activity).setBool("BackToHome", false)
                    // After a reject "direct" always ends false; it is only written when it was
                    // set.
                    if (PrefUtil(activity).getBool("direct")) {
                        PrefUtil(activity).setBool("direct", false)
                    }
                }

                Slider.SlideDirection.RIGHT -> activity.runOnUiThread {
                    binding.rejectCall.visibility = View.GONE
                    binding.circle2.visibility = View.GONE
                    binding.acceptCall.visibility = View.GONE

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
                    // "videoCall" opens the video screen; anything else opens the voice screen.
                    if (PrefUtil(activity).getString("type") == "videoCall") {
                        activity.startActivity(Intent(activity, VideoCallActivity::class.java))
                    } else {
                        activity.startActivity(Intent(activity, VoiceCallActivity::class.java))
                    }
                    // finish comes after startActivity so Back from the call screen does not
                    // return to the ringing screen.
                    activity.finish()
                    activity.isPause = true
                }

                else -> {}
            }
        }
    }
}
