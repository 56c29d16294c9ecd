/*
 * Checks how the timer screen handles the chosen delay. "Now" starts the call screen at once; a
 * timed choice schedules an RTC_WAKEUP alarm whose PendingIntent later opens it. The choice is
 * saved as milliseconds under "selectedTime" and checked again on the next open. Each case builds
 * a fresh TimerActivity with openTimer's extras, and state passes between builds only through
 * PrefUtil, the AlarmManager shadow and the dialog shadow. Setup clears the singleton caller,
 * allows exact alarms and registers the ringtone the call screen plays.
 */
package com.eltaria.fakevideocall.activities

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.PrefUtil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class TimerActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the current shadow; peekNextScheduledAlarm leaves the alarm
     * queued, while nextScheduledAlarm removes it.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Before
    fun resetCall() {
        CallDataSingleton.callerName = null
        CallDataSingleton.phoneNumber = null
        CallDataSingleton.callerImageUri = null
        // Exact alarms must be allowed, or the timer could not schedule the precise trigger
        // checked below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The device's default ringtone, as media the call screen can play.
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, tone), MediaInfo(30000, 0))
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** TimerActivity as AudiosActivity opens it for Rock. */
    private fun openTimer(): TimerActivity {
        val intent = Intent(context, TimerActivity::class.java)
            .putExtra("title", "Rock")
            .putExtra("drawable", R.drawable.char_rock)
            .putExtra("callType", "audioCall")
        return Robolectric.buildActivity(TimerActivity::class.java, intent).setup().get()
    }

    @Test
    fun nowRingsAtOnceAndALaterChoiceRingsWhenTheAlarmFires() {
        ShadowSettings.setCanDrawOverlays(true)
        // A saved "10000" makes the 10 s radio the checked one on open.
        PrefUtil(context).setString("selectedTime", "10000")
        val timer = openTimer()
        assertTrue(timer.findViewById<RadioButton>(R.id.time10s).isChecked)

        timer.tap(R.id.now)
        timer.tap(R.id.btnDone)
        assertEquals(CallActivity::class.java.name, shadowOf(timer).nextStartedActivity.component!!.className)
        assertTrue(timer.isFinishing)
        // "Now" is saved as "0", the delay in milliseconds.
        assertEquals("0", PrefUtil(context).getString("selectedTime"))
        assertEquals("Rock", PrefUtil(context).getString("character"))
        assertEquals("audioCall", PrefUtil(context).getString("type"))
        // An immediate call schedules no alarm.
        assertNull(alarms.peekNextScheduledAlarm())

        val later = openTimer()
        later.tap(R.id.time30s)
        later.tap(R.id.btnDone)
        // A timed choice starts nothing now; the call waits for the alarm.
        assertNull(shadowOf(later).nextStartedActivity)
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.isAllowWhileIdle)

        // The alarm fires: its PendingIntent opens the call screen for Rock.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(CallActivity::class.java.name, fired.component!!.className)
        val call = Robolectric.buildActivity(CallActivity::class.java, fired).setup().get()
        assertEquals("Rock", call.findViewById<TextView>(R.id.textView5).text.toString())
        // The "audioCall" extra yields the audio label.
        assertEquals("Incoming audio call", call.findViewById<TextView>(R.id.textView7).text.toString())
    }

    @Test
    fun eachRadioTagIsTheDelaySavedAndCheckedAgain() {
        ShadowSettings.setCanDrawOverlays(true)
        // Each radio paired with the milliseconds it must save; the order matters, since each
        // round expects the previous round's radio to be checked.
        val choices = listOf(
            R.id.time5s to 5000L, R.id.time10s to 10000L, R.id.time30s to 30000L,
            R.id.time1min to 60000L, R.id.time5min to 300000L, R.id.now to 0L
        )
        val radios = choices.map { it.first }
        var previous = R.id.time5s // checked when nothing is saved
        for ((id, delay) in choices) {
            val timer = openTimer()
            // Exactly one radio may be checked, the one saved last.
            assertEquals(listOf(previous), radios.filter { timer.findViewById<RadioButton>(it).isChecked })
            timer.tap(id)
            // doneAt and doneAfter bracket the Done tap, so the trigger must lie between them plus
            // the delay; for 30000 with Done between t and t+2 ms, the trigger falls in
            // t+30000..t+30002.
            val doneAt = System.currentTimeMillis()
            timer.tap(R.id.btnDone)
            val doneAfter = System.currentTimeMillis()
            assertEquals(delay.toString(), PrefUtil(context).getString("selectedTime"))
            if (delay > 0) {
                // nextScheduledAlarm removes this alarm, so the next round reads only its own.
                assertTrue(alarms.nextScheduledAlarm!!.triggerAtMs in doneAt + delay..doneAfter + delay)
            } else {
                // The "now" round starts the call instead of scheduling.
                assertNotNull(shadowOf(timer).nextStartedActivity)
            }
            previous = id
        }
    }

    @Test
    fun overlayDialogShowsOnceWhenThePermissionIsMissing() {
        // Without overlay permission, Done must stop at the dialog.
        ShadowSettings.setCanDrawOverlays(false)
        val first = openTimer()
        first.tap(R.id.time5s)
        first.tap(R.id.btnDone)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<TextView>(R.id.gotopermission))
        // No alarm is scheduled while the dialog is up.
        assertNull(alarms.peekNextScheduledAlarm())
        // The timer stays open behind its dialog, for Done once the user is back.
        assertFalse(first.isFinishing)

        // The permission is still missing and the default radio is used, yet Done schedules an
        // alarm and no new dialog appears.
        val second = openTimer()
        second.tap(R.id.btnDone)
        // assertSame proves the latest dialog is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertNotNull(alarms.peekNextScheduledAlarm())
    }
}
