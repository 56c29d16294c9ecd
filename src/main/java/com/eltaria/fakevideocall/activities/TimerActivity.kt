/*
 * Lets the user pick a delay for a fake call, then, once an interstitial ad closes, either starts
 * CallActivity at once or hands the delay to CallManager. Delays are millisecond strings taken
 * from each radio button's tag, and "0" means now. onCreate restores the last choice from PrefUtil
 * and checks the matching button, and the button listeners keep selectedTime current. The Done
 * path stores the call details in PrefUtil and AppInfoUtil.CallDataSingleton before acting on
 * them. If overlay permission is missing and the dialog has not yet been shown, overlayDialog()
 * appears instead and the screen stays open.
 */
package com.eltaria.fakevideocall.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.ads.AdsManager
import com.eltaria.fakevideocall.databinding.ActivityTimerBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.CallManager
import com.eltaria.fakevideocall.utils.PrefUtil

class TimerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTimerBinding
    var callManager: CallManager? = null
    /**
     * Set in onCreate before any listener can read it; holds milliseconds as text, or "" after a
     * tap on a button with no tag.
     */
    lateinit var selectedTime: String
    val SELECTED_TIME_KEY = "selectedTime"

    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("AppPrefs", MODE_PRIVATE)
    }

    /**
     * Kept in the "AppPrefs" file, so it lasts across launches; once true, the Done path no longer
     * shows the overlay dialog.
     */
    var hasShownOverlayDialog: Boolean
        get() = sharedPreferences.getBoolean("hasShownOverlayDialog", false)
        set(value) = sharedPreferences.edit().putBoolean("hasShownOverlayDialog", value).apply()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        callManager = CallManager(this)
        val title = intent.getStringExtra("title")
        val drawable = intent.getIntExtra("drawable", 0)
        // Falls back to "videoCall" when the caller sent no type.
        val callType = intent.getStringExtra("callType") ?: "videoCall"
        // A stored value that matches no case in setupRadioButton leaves every button unchecked
        // but is still used as the delay.
        selectedTime = PrefUtil(this).getString(SELECTED_TIME_KEY) ?: "5000"
        setupRadioButton(selectedTime)
        binding.btnDone.setOnClickListener {
            Log.d("SelectedTimeDebug", "Before RadioButton onClickListener: $selectedTime")
            // Nothing is saved or launched until onAdClosed runs, so every step below waits on the
            // ad.
            AdsManager.showInterstitial(true, this, object : AdsManager.InterstitialAdListener {
                override fun onAdClosed() {
                    PrefUtil(this@TimerActivity).setInt("drawable", drawable)
                    PrefUtil(this@TimerActivity).setString("character", title)
                    PrefUtil(this@TimerActivity).setString("type", callType)
                    // direct is true only for the "now" choice.
                    PrefUtil(this@TimerActivity).setBool("direct", selectedTime == "0")
                    PrefUtil(this@TimerActivity).setString(SELECTED_TIME_KEY, selectedTime)
                    AppInfoUtil.CallDataSingleton.drawable = drawable
                    // The own caller from the caller details screen; a character has none, so a
                    // caller set up earlier does not stay for this call.
                    AppInfoUtil.CallDataSingleton.callerName = intent.getStringExtra("callerName")
                    AppInfoUtil.CallDataSingleton.phoneNumber = intent.getStringExtra("phoneNumber")
                    AppInfoUtil.CallDataSingleton.callerImageUri = intent.getStringExtra("callerImageUri")
                    AppInfoUtil.CallDataSingleton.character = title
                    AppInfoUtil.CallDataSingleton.selectedTime = selectedTime

                    if (selectedTime.isBlank()) {
                        Log.d("SelectedTimeDebug", "Empty selectedTime")
                        Toast.makeText(this@TimerActivity, "Please select a time slot", Toast.LENGTH_SHORT).show()
                    } else {
                        if (selectedTime == "0") {
                            AppInfoUtil.CallDataSingleton.backToHome = true
                            // If permission is missing but the dialog was shown before, this falls
                            // through and the call goes ahead anyway.
                            if (!Settings.canDrawOverlays(this@TimerActivity) && !hasShownOverlayDialog) {
                                overlayDialog()
                                hasShownOverlayDialog = true
                                // Leaves onAdClosed before finish(), so the timer screen stays
                                // under the dialog and Done can be pressed again.
                                return
                            } else {
                                // Calls cancelScheduledCall on CallManager first, then opens
                                // CallActivity directly instead of scheduling.
                                callManager?.cancelScheduledCall()
                                startActivity(Intent(this@TimerActivity, CallActivity::class.java))
                            }
                        } else {
                            AppInfoUtil.CallDataSingleton.backToHome = true
                            if (!Settings.canDrawOverlays(this@TimerActivity) && !hasShownOverlayDialog) {
                                overlayDialog()
                                hasShownOverlayDialog = true
                                return
                            } else {
                                // The tag string becomes the delay; for example, "30000" from the
                                // 30-second button is passed as 30000L.
                                callManager?.scheduleCall(selectedTime.toLong())
                            }
                        }
                    }
                    // Runs on every path but the overlay dialog's, including the blank-time
                    // toast, so the screen closes even when no call is set.
                    finish()
                }
            })
        }

        binding.backImg.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Checks only the button that matches the restored value; after that, button clicks, not
     * isChecked, set selectedTime.
     */
    private fun setupRadioButton(selectedTime: String) {
        when (selectedTime) {
            "0" -> binding.now.isChecked = true
            "5000" -> binding.time5s.isChecked = true
            "10000" -> binding.time10s.isChecked = true
            "30000" -> binding.time30s.isChecked = true
            "60000" -> binding.time1min.isChecked = true
            "300000" -> binding.time5min.isChecked = true
        }
        val radioButtons = listOf(
            binding.now,
            binding.time5s,
            binding.time10s,
            binding.time30s,
            binding.time1min,
            binding.time5min
        )
        for (radioButton in radioButtons) {
            radioButton.setOnClickListener {
                // Reads the tag, so the layout's tags must hold the same millisecond strings as
                // the when cases above; a missing tag gives "", which the Done path turns into a
                // toast.
                this.selectedTime = radioButton.tag?.toString() ?: ""
                Log.d("SelectedTimeDebug", "Selected time: ${this.selectedTime}")
            }
        }
    }
    /**
     * Not cancelable, so the gotopermission button is the only way to close it.
     */
    fun overlayDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.overlay_dialog)
        val goToPermission = dialog.findViewById<TextView>(R.id.gotopermission)
        dialog.show()
        goToPermission.setOnClickListener {
            // Settings opens only while permission is missing; the dialog closes either way.
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // Checks that some activity can handle the settings intent before starting it, so
                // devices without that screen get a toast instead of a launch.
                val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (activities.isNotEmpty()) {
                    startActivityForResult(intent, 123)
                } else {
                    Toast.makeText(this, "Overlay permission settings are not available on this device", Toast.LENGTH_SHORT).show()
                }
            }
            dialog.dismiss()
        }
        // Makes the dialog window transparent and full width, after show(), so only the
        // overlay_dialog layout's own background is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
