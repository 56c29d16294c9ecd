/*
 * Follows a video call with Rock from start to hang-up. It covers the clip set on the VideoView
 * and made to loop once prepared, camera binding and rebinding as logged under "VideoCallTAG", the
 * mic and speaker toggles, the running timer and the hang-up that returns to MainActivity. Cameras
 * are registered in the CameraManager shadow by id and lens facing before the activity is built.
 * cameraLog keeps only binding lines, so the order of binds can be compared as a list. Setup puts
 * Rock in CallDataSingleton, which selects the rock2 clip.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowVideoView
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class VideoCallActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun rockIsCalling() {
        CallDataSingleton.character = "Rock"
        CallDataSingleton.drawable = R.drawable.char_rock
    }

    /**
     * A getter, so cameras added or removed later show up on the next read.
     */
    private val cameras get() = shadowOf(context.getSystemService(CameraManager::class.java))

    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Lens facing is the only characteristic set, and the only one these cases depend on.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        cameras.addCamera(id, characteristics)
    }

    /** What the screen logged about binding its camera, in order. */
    private fun cameraLog() = ShadowLog.getLogsForTag("VideoCallTAG").map { it.msg }
        .filter { it.startsWith("Selected Preview Size") || it.startsWith("startCamera") }

    /**
     * The line each successful bind logs with the cameras registered here.
     */
    private val bound = "Selected Preview Size: 640x480"

    /** Taps the camera switch; the camera is rebound on the main thread. */
    private fun switchCamera(call: VideoCallActivity) {
        call.findViewById<ImageView>(R.id.btnCamera).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun callPlaysTheClipSwitchesCameraTogglesCountsAndEndsAtHome() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        val call = Robolectric.buildActivity(VideoCallActivity::class.java).setup().get()
        val video = call.findViewById<VideoView>(R.id.videoView)
        val shadowVideo = shadowOf(video)
        // The clip is addressed as a raw resource of this package.
        assertEquals("android.resource://${context.packageName}/${R.raw.rock2}", shadowVideo.videoURIString)
        assertEquals(ShadowVideoView.START, shadowVideo.currentVideoState)
        // A player already in STARTED is handed to the prepared listener, as the VideoView would
        // pass it; looping and the speaker volumes are then read from it.
        val player = MediaPlayer()
        shadowOf(player).setState(State.STARTED)
        shadowVideo.onPreparedListener.onPrepared(player)
        assertTrue(player.isLooping)
        assertEquals(listOf(bound), cameraLog())
        // With the back camera gone, the switch binds the front one; switching back finds no
        // camera, which is only logged: the call goes on.
        cameras.removeCamera("0")
        switchCamera(call)
        // A second bound line shows the switch bound the front camera.
        assertEquals(listOf(bound, bound), cameraLog())
        switchCamera(call)
        // Switching back asks for a back lens that no longer exists; this is only logged, and the
        // next assert shows the screen stays open.
        assertEquals("startCamera: No available camera can be found", cameraLog().last())
        assertFalse(call.isFinishing)

        val mic = call.findViewById<ImageView>(R.id.btnAudio)
        mic.performClick()
        // Each toggle shows its state by the icon's resource id.
        assertEquals(R.drawable.ic_unmute_call, icon(mic))
        mic.performClick()
        assertEquals(R.drawable.ic_mute_call, icon(mic))

        val speaker = call.findViewById<ImageView>(R.id.btnSpeaker)
        speaker.performClick()
        // Speaker off mutes both channels of the clip's player; on restores 1.
        assertEquals(0f, shadowOf(player).leftVolume)
        assertEquals(0f, shadowOf(player).rightVolume)
        assertEquals(R.drawable.ic_speaker_off, icon(speaker))
        speaker.performClick()
        assertEquals(1f, shadowOf(player).leftVolume)
        assertEquals(R.drawable.ic_speaker_call, icon(speaker))

        val timer = call.findViewById<TextView>(R.id.view1)
        // The timer already reads 00:01 after setup, and one more second gives 00:02.
        assertEquals("00:01", timer.text.toString())
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        assertEquals("00:02", timer.text.toString())

        call.findViewById<ImageView>(R.id.btnFinishCAll).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        // Hang-up stops the clip before leaving.
        assertEquals(ShadowVideoView.STOP, shadowVideo.currentVideoState)
        assertTrue(call.isFinishing)
    }
}
