package com.eltaria.fakevideocall.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * The permissions step after onboarding. Scheduled calls need two grants: drawing over other apps
 * (the call screen opens from the background) and exact alarms (utils/CallManager). Each row opens
 * the system page for its grant; the switches only show the state and are refreshed in onResume,
 * when the user comes back from that page.
 */
class ApprovalActivity : AppCompatActivity() {

    private lateinit var overlaySwitch: SwitchCompat
    private lateinit var alarmSwitch: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval)

        // Both bars are painted white, so the light flags below turn their icons dark; without
        // them the icons would be white on white.
        window?.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        overlaySwitch = findViewById(R.id.overlaySwitch)
        alarmSwitch = findViewById(R.id.alarmSwitch)

        findViewById<ConstraintLayout>(R.id.overlayConstraint).setOnClickListener {
            // Once the grant is given the row does nothing, since the grant can only be withdrawn
            // from the system settings.
            if (!canDrawOverlays()) {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }
        }

        findViewById<ConstraintLayout>(R.id.alarmConstraint).setOnClickListener {
            // Below API 31 exact alarms need no grant, so the row is already on and does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !checkForExactAlarmPermission()) {
                startActivity(
                    Intent(
                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:$packageName")
                    )
                )
            }
        }

        // Continue does not wait for the grants: the timer screen asks again for the overlay
        // when it is still missing. "alowed" (spelled as the splash reads it) makes the next
        // launch go straight to MainActivity.
        findViewById<TextView>(R.id.btnGetStarted).setOnClickListener {
            PrefUtil(this).setBool("alowed", true)
            startActivity(Intent(this, MainActivity::class.java))
            // finish drops this screen so Back from MainActivity does not come back here.
            finish()
        }

        refreshState()
    }

    override fun onResume() {
        super.onResume()
        // The settings pages report nothing back to this screen, so both grants are read again
        // whenever the user returns from them.
        refreshState()
    }

    private fun refreshState() {
        overlaySwitch.isChecked = canDrawOverlays()
        alarmSwitch.isChecked = checkForExactAlarmPermission()
    }

    private fun canDrawOverlays(): Boolean {
        return Settings.canDrawOverlays(this)
    }

    /**
     * The splash's check, with the API guard it lacks: canScheduleExactAlarms exists from API 31,
     * and below that exact alarms are always allowed.
     */
    private fun checkForExactAlarmPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        // canScheduleExactAlarms is reached only on API 31 and up, after the early return above.
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return alarmManager.canScheduleExactAlarms()
    }
}
