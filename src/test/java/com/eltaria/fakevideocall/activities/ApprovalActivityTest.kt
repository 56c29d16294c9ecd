/*
 * Checks the permission screen end to end. With overlay and exact-alarm permission denied, both
 * switches start off and each row opens its system settings page for this package. Resuming after
 * both are granted turns the switches on, and the continue button stores a flag and opens
 * MainActivity.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class ApprovalActivityTest {
    @Test
    fun rowsOpenTheGrantPagesAndContinueOpensMain() {
        val app: Context = RuntimeEnvironment.getApplication()
        // Both permissions start denied, so both switches must begin unchecked.
        ShadowSettings.setCanDrawOverlays(false)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val controller = Robolectric.buildActivity(ApprovalActivity::class.java).setup()
        val activity = controller.get()
        val overlay = activity.findViewById<SwitchCompat>(R.id.overlaySwitch)
        val alarm = activity.findViewById<SwitchCompat>(R.id.alarmSwitch)
        assertFalse(overlay.isChecked || alarm.isChecked)

        activity.findViewById<View>(R.id.overlayConstraint).performClick()
        val overlayPage = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayPage.action)
        // Each grant page is addressed to this app by a package: Uri, so settings opens on the
        // app's own entry.
        assertEquals(Uri.parse("package:${app.packageName}"), overlayPage.data)
        activity.findViewById<View>(R.id.alarmConstraint).performClick()
        val alarmPage = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, alarmPage.action)
        assertEquals(Uri.parse("package:${app.packageName}"), alarmPage.data)

        // Back from the settings pages with both granted: the switches show it.
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Pausing and resuming stands in for coming back from settings; the test relies on the
        // activity re-reading both permissions on resume.
        controller.pause().resume()
        assertTrue(overlay.isChecked && alarm.isChecked)

        activity.findViewById<View>(R.id.btnGetStarted).performClick()
        // The key "alowed" must match the one the activity writes through PrefUtil, or this read
        // returns the default false.
        assertTrue(PrefUtil(app).getBool("alowed"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Continue also finishes the approval screen, so it is not left on the back stack.
        assertTrue(activity.isFinishing)
    }
}
