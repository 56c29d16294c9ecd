/*
 * Drives CallActivity under Robolectric. ring stores the theme, call type and character, then
 * starts the screen; drag and accept replay each theme's answer gesture as touch events. The tests
 * walk all twelve themes for answer, decline and chat, then check a custom caller, theme 3's
 * animations, ringtone, vibration and torch, and the reschedule dialog. setUp clears
 * CallDataSingleton and CallActivity.shouldBeReset before each test, because that state lives as
 * long as the process and one test's caller would otherwise leak into the next.
 */
package com.eltaria.fakevideocall.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.SystemClock
import android.os.Vibrator
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.PrefUtil
import com.eltaria.fakevideocall.utils.PreferenceSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** The incoming call screen in its twelve themes, as TimerActivity (or the alarm) opens it. */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Every MediaPlayer created during a test, collected by the create listener so a test can find
     * the player of a given source.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * The system default ringtone, which the screen is expected to play when no ringtone is saved.
     */
    private val defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    /**
     * Controller of the latest screen built by ring, kept so a test can pause, stop and destroy
     * it.
     */
    private lateinit var screen: ActivityController<CallActivity>

    @Before
    fun setUp() {
        // A caller name left by the custom-caller test would otherwise turn a character call into
        // a custom one.
        CallDataSingleton.callerName = null
        CallDataSingleton.phoneNumber = null
        CallDataSingleton.callerImageUri = null
        CallDataSingleton.character = null
        CallDataSingleton.drawable = 0
        CallActivity.shouldBeReset = false
        // The themes animate for as long as they ring; frames then come only as the clock is
        // advanced, instead of each frame advancing it (which never lets the looper go idle).
        ShadowChoreographer.setPaused(true)
        // The device's ringtone files, as media the player can open.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, defaultTone), MediaInfo(30000, 0))
        // The listener runs for each player the screen creates, so tests see players they never
        // constructed.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /** TimerActivity's hand-over for a character call, then the plain start it makes. */
    private fun ring(theme: Int, type: String): CallActivity {
        // The character goes into both PrefUtil and CallDataSingleton, so the test holds whichever
        // of the two stores the screen reads.
        PrefUtil(app).setInt("Theme", theme)
        PrefUtil(app).setString("type", type)
        PrefUtil(app).setString("character", "Lisa")
        PrefUtil(app).setInt("drawable", R.drawable.char_lisa)
        CallDataSingleton.character = "Lisa"
        CallDataSingleton.drawable = R.drawable.char_lisa
        // A plain explicit Intent with no extras; 20 ms of idling then lets the screen's first
        // posted work run.
        screen = Robolectric.buildActivity(CallActivity::class.java, Intent(app, CallActivity::class.java)).setup()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return screen.get()
    }

    /**
     * Converts dp to pixels at the test device's density; 150dp clears the 100dp default slide
     * threshold by a margin.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), app.resources.displayMetrics)

    /** A finger put down on the view, moved by (dx, dy), on a little further, and lifted. */
    private fun drag(view: View, dx: Float, dy: Float) {
        // All events share the down time t, so the view sees one gesture. The second move goes 10%
        // further, so dx 150dp becomes 165dp, and a view that completes on the first move must
        // ignore the rest.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 2f + dx, 2f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 75, MotionEvent.ACTION_MOVE, 2f + dx * 1.1f, 2f + dy * 1.1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 2f + dx, 2f + dy, 0))
    }

    /**
     * Themes 0 and 4 drag the accept button its own width to the right, 1, 2 and 11 drag a circle
     * right, 3, 7 and 8 drag up, 5, 6 and 9 drag left, and 10 answers on a plain click.
     */
    private fun accept(a: CallActivity, theme: Int) {
        val button = a.findViewById<View>(R.id.acceptCall)
        when (theme) {
            0, 4 -> drag(button, button.width.toFloat(), 0f)
            1 -> drag(a.findViewById(R.id.circle), dp(150), 0f)
            2, 11 -> drag(a.findViewById(R.id.circle2), dp(150), 0f)
            3, 7, 8 -> drag(button, 0f, -dp(150))
            5, 6, 9 -> drag(button, -dp(150), 0f)
            10 -> button.performClick()
        }
    }

    /**
     * nextStartedActivity removes the intent it returns, so a second call shows whether any
     * further activity was started.
     */
    private fun started(a: CallActivity) = shadowOf(a).nextStartedActivity?.component?.className

    private fun text(a: CallActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun everyThemeShowsTheCallerAndItsAcceptGestureOpensTheCallOfItsType() {
        // Even themes ring as audio calls and odd ones as video, so one loop covers both types;
        // theme 5, for example, is a video call.
        for (theme in 0..11) {
            val type = if (theme % 2 == 0) "audioCall" else "videoCall"
            val a = ring(theme, type)
            assertEquals("theme $theme", "Lisa", text(a, R.id.textView5))
            val incoming = if (type == "videoCall") "Incoming video call" else "Incoming audio call"
            assertEquals("theme $theme", incoming, text(a, R.id.textView7))
            val picture = a.findViewById<ImageView>(R.id.imgProfile).drawable
            // createdFromResId tells which drawable resource the profile picture was loaded from.
            assertEquals("theme $theme", R.drawable.char_lisa, shadowOf(picture).createdFromResId)

            accept(a, theme)
            ShadowLooper.idleMainLooper()
            val call = if (type == "videoCall") VideoCallActivity::class else VoiceCallActivity::class
            assertEquals("theme $theme", call.java.name, started(a))
            // One answer opens one call screen, however long the finger goes on moving.
            assertNull("theme $theme", started(a))
            assertTrue("theme $theme", a.isFinishing)
        }
        // The theme 6 answer button only slides left: a drag to the right answers nothing.
        val a = ring(6, "audioCall")
        drag(a.findViewById(R.id.acceptCall), dp(150), 0f)
        assertNull(started(a))
        assertFalse(a.isFinishing)
    }

    @Test
    fun declineEndsTheScreenAndChatOpensTheMessages() {
        for (theme in 1..11) {
            val a = ring(theme, "audioCall")
            val reject = a.findViewById<View>(R.id.rejectCall)
            // Decline mirrors accept in several themes: 5, 6 and 9 answer left and decline right,
            // 3 and 8 decline upward, while 7 declines downward and 4 uses its separate
            // declineIcon.
            when (theme) {
                1 -> drag(a.findViewById(R.id.circle), -dp(150), 0f)
                2, 11 -> drag(a.findViewById(R.id.circle2), -dp(150), 0f)
                3, 8 -> drag(reject, 0f, -dp(150))
                4 -> drag(a.findViewById(R.id.declineIcon), -dp(150), 0f)
                5, 6, 9 -> drag(reject, dp(150), 0f)
                7 -> drag(reject, 0f, dp(150))
                10 -> reject.performClick()
            }
            ShadowLooper.idleMainLooper()
            assertTrue("theme $theme", a.isFinishing)
            // Declining only finishes the screen; no other activity is started.
            assertNull("theme $theme", started(a))
        }
        // The list subtraction drops theme 2 from the range; each remaining video call opens
        // MessagesActivity from that theme's chat control.
        for (theme in (0..11) - 2) {
            val a = ring(theme, "videoCall")
            // Theme 1 chats by dragging its circle up and theme 3 by dragging msg down; 6 and 8
            // use msgIV and the rest use btnChat.
            when (theme) {
                1 -> drag(a.findViewById(R.id.circle), 0f, -dp(150))
                3 -> drag(a.findViewById(R.id.msg), 0f, dp(150))
                6, 8 -> a.findViewById<View>(R.id.msgIV).performClick()
                else -> a.findViewById<View>(R.id.btnChat).performClick()
            }
            ShadowLooper.idleMainLooper()
            assertEquals("theme $theme", MessagesActivity::class.java.name, started(a))
            assertNull("theme $theme", started(a))
            assertTrue("theme $theme", a.isFinishing)
        }
    }

    @Test
    fun customCallerShowsNameAndNumberAndAnswersAsVoiceCall() {
        // A non-null callerName makes this a custom caller, whose number is shown as well.
        CallDataSingleton.callerName = "Sam"
        CallDataSingleton.phoneNumber = "+1 555 0100"
        // The photo itself is checked on this screen by the caller-details test.
        CallDataSingleton.callerImageUri = "file:///caller.png"
        val a = ring(0, "audioCall")
        assertEquals("Sam", text(a, R.id.textView5))
        assertEquals("+1 555 0100", text(a, R.id.nmbr))
        assertEquals("Incoming audio call", text(a, R.id.textView7))

        accept(a, 0)
        assertEquals(VoiceCallActivity::class.java.name, started(a))

        // A video call from that caller says so in every theme, and answering opens the video call alone.
        for (theme in 0..11) {
            // The caller is set again on every pass, so each screen starts from the same caller
            // whatever the previous pass left behind.
            CallDataSingleton.callerName = "Sam"
            CallDataSingleton.phoneNumber = "+1 555 0100"
            CallDataSingleton.callerImageUri = "file:///caller.png"
            val b = ring(theme, "videoCall")
            assertEquals("theme $theme", "Incoming video call", text(b, R.id.textView7))
            accept(b, theme)
            ShadowLooper.idleMainLooper()
            assertEquals("theme $theme", VideoCallActivity::class.java.name, started(b))
            assertNull("theme $theme", started(b))
        }
    }

    @Test
    fun themeThreeFadesItsMessageArrowsInAndItsAnimationsEndWithTheScreen() {
        val a = ring(3, "audioCall")
        // msg1 is the first message arrow; its alpha is sampled every 50 ms, twenty samples over
        // one second.
        val arrow = a.findViewById<View>(R.id.msg1)
        val seen = mutableListOf<Float>()
        repeat(20) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            seen += arrow.alpha
        }
        // The first message arrow fades in after the start delay, as the other arrows do.
        assertTrue(seen.toString(), seen.any { it > 0f && it < 1f })

        screen.pause().stop().destroy()
        // After destroy, three seconds pass first; then forty samples 50 ms apart, two seconds in
        // all, must all be equal, so the dot no longer animates.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        val dot = a.findViewById<View>(R.id.img1)
        val after = List(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); dot.alpha }
        assertEquals(after.toString(), 1, after.distinct().size)
    }

    @Test
    fun ringtoneVibrationAndFlashRunWhileRingingAndStopWhenLeft() {
        // The shadow reports whether the app's Vibrator is vibrating right now.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // The phone's ringer is on (Robolectric's device starts silent).
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        // The chosen ringtone plays; answering stops it and the vibration.
        val chosen = Uri.parse("content://media/internal/audio/media/7")
        // MediaInfo(30000, 0) gives the chosen source a duration of 30 s and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, chosen), MediaInfo(30000, 0))
        PreferenceSetting.setRingTone(app, chosen.toString())
        val a = ring(0, "audioCall")
        // single fails if no player, or more than one, opened this source.
        val tone = players.single { it.dataSource == DataSource.toDataSource(app, chosen) }
        assertEquals(State.STARTED, tone.state)
        assertTrue(vibrator.isVibrating)
        accept(a, 0)
        // Stopped and paused both pass; the tone only has to leave the STARTED state.
        assertFalse(tone.state == State.STARTED)
        assertFalse(vibrator.isVibrating)

        // No choice: the default ringtone plays, the torch blinks; declining stops all three.
        PreferenceSetting.setRingTone(app, null)
        // The torch needs both the flash feature and a camera that reports FLASH_INFO_AVAILABLE;
        // camera 0 is then registered with CameraManager's shadow.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        cameras.addCamera("0", camera)
        // Clearing the list lets single find only the players of the second screen.
        players.clear()
        val b = ring(10, "audioCall")
        val default = players.single { it.dataSource == DataSource.toDataSource(app, defaultTone) }
        assertEquals(State.STARTED, default.state)
        assertTrue(vibrator.isVibrating)
        // The torch is sampled 600 ms apart, on after the first step and off after the second, so
        // it must change between samples.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(cameras.getTorchMode("0"))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertFalse(cameras.getTorchMode("0"))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Reject, then a full teardown; after destroy, tone, vibration and torch must all be off.
        b.findViewById<View>(R.id.rejectCall).performClick()
        assertTrue(b.isFinishing)
        screen.pause().stop().destroy()
        assertFalse(default.state == State.STARTED)
        assertFalse(vibrator.isVibrating)
        assertFalse(cameras.getTorchMode("0"))
    }

    @Test
    fun timerButtonRingsAgainNowOrReschedulesTheCall() {
        // A character: "now" opens the call screen again at once.
        var a = ring(4, "videoCall")
        a.findViewById<View>(R.id.timr).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // "Now" then Done opens CallActivity at once and must dismiss the dialog.
        dialog.findViewById<View>(R.id.now).performClick()
        dialog.findViewById<View>(R.id.btnDone).performClick()
        assertEquals(CallActivity::class.java.name, started(a))
        assertFalse(dialog.isShowing)

        // A custom caller: a later choice schedules the call, which opens the screen for that caller.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        CallDataSingleton.callerName = "Sam"
        CallDataSingleton.phoneNumber = "+1 555 0100"
        CallDataSingleton.callerImageUri = "content://media/external/images/media/42"
        a = ring(9, "audioCall")
        a.findViewById<View>(R.id.timr).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.time30s).performClick()
        // The clock is read between picking 30 s and Done; the alarm must fall 30000 to 30100 ms
        // later, so a click at 1000 gives a trigger between 31000 and 31100.
        val clicked = System.currentTimeMillis()
        dialog.findViewById<View>(R.id.btnDone).performClick()
        assertNull(started(a))
        // peekNextScheduledAlarm leaves the alarm in place; the !! fails the test when none was
        // scheduled.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime - clicked in 30000L..30100L)
        // savedIntent is the Intent inside the PendingIntent, so its target can be checked here
        // and started below.
        assertEquals(CallActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        // The caller outlives this screen, for the call that rings later.
        screen.pause().stop().destroy()
        assertEquals("Sam", CallDataSingleton.callerName)
        assertEquals("+1 555 0100", CallDataSingleton.phoneNumber)
        // The rescheduled call rings with the caller; once it is gone, a character's chat is the character's.
        val rescheduled = Robolectric.buildActivity(CallActivity::class.java, shadowOf(alarm.operation).savedIntent).setup()
        assertEquals("Sam", text(rescheduled.get(), R.id.textView5))
        rescheduled.pause().stop().destroy()
        // A fresh chat list after the caller's screen is destroyed; the chat opened from position
        // 1 must show Lisa, the character set by ring, not Sam.
        val chats = Robolectric.buildActivity(ChattingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        chats.findViewById<RecyclerView>(R.id.chat_recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, shadowOf(chats).nextStartedActivity).setup().get()
        assertEquals("Lisa", chat.findViewById<TextView>(R.id.txtProfileTitle).text.toString())
    }
}
