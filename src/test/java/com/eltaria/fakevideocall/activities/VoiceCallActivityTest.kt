/*
 * Covers an answered voice call with Rock: the character and track shown, the track looping, the
 * call timer, mute, hold surviving a pause and resume, the speaker's volume steps and hang-up.
 * Setup registers only Rock's raw clip with ShadowMediaPlayer, so that is the only source the
 * player can prepare. answer() then polls until the player reports STARTED, because the start is
 * not yet complete when setup returns. The views and the player are reached through the activity's
 * binding and mediaPlayer.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class VoiceCallActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun rockIsCalling() {
        CallDataSingleton.callerName = null
        CallDataSingleton.phoneNumber = null
        CallDataSingleton.callerImageUri = null
        CallDataSingleton.character = "Rock"
        CallDataSingleton.drawable = R.drawable.char_rock
        // Rock's clip (R.raw.audrock) is the only track the player can open.
        val rockAudio = Uri.parse("android.resource://${context.packageName}/${R.raw.audrock}")
        // MediaInfo(20000, 0): a 20000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, rockAudio), MediaInfo(20000, 0))
    }

    /** Opens the screen as an accepted call does and waits for its track to start. */
    private fun answer(): ActivityController<VoiceCallActivity> {
        val controller = Robolectric.buildActivity(VoiceCallActivity::class.java).setup()
        val call = controller.get()
        // A 5 s real-time cap; if STARTED never comes, the loop ends and the asserts that follow
        // fail.
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until &&
            shadowOf(call.mediaPlayer).state != State.STARTED
        ) {
            // Idling runs callbacks posted to the main thread, and the sleep gives other threads
            // time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return controller
    }

    @Test
    fun callShowsTheCharacterPlaysItsTrackCountsAndEndsAtHome() {
        val call = answer().get()
        assertEquals("Rock", call.findViewById<TextView>(R.id.textView5).text.toString())
        assertEquals(R.drawable.char_rock, shadowOf(call.binding.imgProfile.drawable).createdFromResId)
        val player = shadowOf(call.mediaPlayer)
        assertEquals(State.STARTED, player.state)
        assertTrue(call.mediaPlayer.isLooping)

        // This timer starts at 00:00 and gains one second per 1000 ms of looper time.
        assertEquals("00:00", call.binding.textView7.text.toString())
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        assertEquals("00:01", call.binding.textView7.text.toString())

        call.binding.muteLayout.performClick()
        assertEquals(View.VISIBLE, call.binding.imgMuteBg.visibility)
        call.binding.muteLayout.performClick()
        assertEquals(View.GONE, call.binding.imgMuteBg.visibility)

        call.binding.constraintLayout8.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        // END is the player's state after release, so hang-up frees the track.
        assertEquals(State.END, player.state)
    }

    @Test
    fun holdPausesTheTrackKeepsItPausedInTheBackgroundAndResumes() {
        val controller = answer()
        val call = controller.get()
        val player = shadowOf(call.mediaPlayer)

        call.binding.imageView6.performClick()
        assertEquals(State.PAUSED, player.state)
        assertEquals(View.VISIBLE, call.binding.imgHoldBg.visibility)
        // Pausing and resuming the activity must not restart a held track.
        controller.pause().resume()
        assertEquals(State.PAUSED, player.state)

        call.binding.imageView6.performClick()
        assertEquals(State.STARTED, player.state)
        assertEquals(View.GONE, call.binding.imgHoldBg.visibility)
    }

    @Test
    fun speakerRaisesAndLowersTheVolumeByFiveWithinBounds() {
        val call = answer().get()
        val audio = context.getSystemService(AudioManager::class.java)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        fun speakerAt(volume: Int): Int {
            // Sets the stream directly before each tap, as the volume keys would; the tap then
            // steps from that value.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0) // the volume keys
            call.binding.imgSpeaker.performClick()
            return audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        // Taps alternate on, off, on, off; the first turns the speaker on and adds 5: 4 becomes 9.
        assertEquals(9, speakerAt(4))
        assertTrue(audio.isSpeakerphoneOn)
        assertEquals(View.VISIBLE, call.binding.imgSpeakerBg.visibility)
        // Off subtracts 5: 3 would become -2 and is held at 0.
        assertEquals(0, speakerAt(3))
        assertFalse(audio.isSpeakerphoneOn)
        assertEquals(View.GONE, call.binding.imgSpeakerBg.visibility)
        // On again: max-2 plus 5 is held at max.
        assertEquals(max, speakerAt(max - 2))
        // Off from max gives max-5.
        assertEquals(max - 5, speakerAt(max))
    }
}
