/*
 * Shows a dialog where the user picks a delay before a call screen appears, then either opens
 * CallActivity at once or hands the delay to CallManager. Both dialog methods read the last stored
 * delay from PrefUtil, check the matching radio button, and keep the user's pick in the shared
 * selectedTime field. On Done, they copy the caller details into CallDataSingleton before acting.
 * The delay is a string of milliseconds taken from each radio button's tag, so tags must hold the
 * same strings the code compares against.
 */
package com.eltaria.fakevideocall.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.CallActivity
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton

class TimerD(private val context: Context, private val callManager: CallManager) {

    /**
     * One Dialog per TimerD, reused by both methods; each call to setContentView inflates fresh
     * views, so the listeners below are bound again on every opening.
     */
    var alertDialog: Dialog? = Dialog(context)
    /**
     * Preference key read to restore the previous choice of delay.
     */
    private  val SELECTED_TIME_KEY = "selectedTime"

    /**
     * Assigned at the start of each dialog method, before any listener reads it; holds
     * milliseconds as text, or "" when a clicked button has no String tag.
     */
    private lateinit var selectedTime: String

    fun timerDialog(
        title: String,
        drawable: String,
        callType: String,
        phoneNumber: String
    ) {


        Log.d("TimerD", "Initial Caller Image URI: ${AppInfoUtil.CallDataSingleton.callerImageUri}")
        Log.d("TimerD", "Initial Call Type: ${AppInfoUtil.CallDataSingleton.callType}")
        Log.d("TimerD", "Initial Character: ${AppInfoUtil.CallDataSingleton.character}")
        Log.d("TimerD", "Initial Phone Number: ${AppInfoUtil.CallDataSingleton.phoneNumber}")
        Log.d("TimerD", "Initial Selected Time: ${AppInfoUtil.CallDataSingleton.selectedTime}")
         // With nothing stored, this falls back to "5000", so the 5s button starts checked.
         selectedTime = PrefUtil(context).getString(SELECTED_TIME_KEY) ?: "5000"
        Log.e("selectedTime", "Get : $selectedTime")

        alertDialog?.setContentView(R.layout.select_timer_dialog)
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        alertDialog?.show()


        val done = alertDialog?.findViewById<AppCompatButton>(R.id.btnDone)

        val crossButton = alertDialog?.findViewById<ImageView>(R.id.btnCloseDialog)

        val now = alertDialog?.findViewById<RadioButton>(R.id.now)
        val time5s = alertDialog?.findViewById<RadioButton>(R.id.time5s)
        val time10s = alertDialog?.findViewById<RadioButton>(R.id.time10s)
        val time30s = alertDialog?.findViewById<RadioButton>(R.id.time30s)
        val time1min = alertDialog?.findViewById<RadioButton>(R.id.time1min)
        val time5min = alertDialog?.findViewById<RadioButton>(R.id.time5min)
        // Preselects by fixed strings; a stored value matching none of them, such as "2000",
        // leaves every button unchecked.
        when (selectedTime) {
            "0" -> now?.isChecked = true
            "5000" -> time5s?.isChecked = true
            "10000" -> time10s?.isChecked = true
            "30000" -> time30s?.isChecked = true
            "60000" -> time1min?.isChecked = true
            "300000" -> time5min?.isChecked = true
        }
        val radioButtons = listOf(now, time5s, time10s, time30s, time1min, time5min)
        // This pass then sets every button from its own tag, so the tags decide the final state; a
        // tag that differs from the strings above clears the check made by the when block.
        radioButtons.forEach {
            it?.isChecked = it.tag as? String == selectedTime
        }

        // Exclusivity is kept by hand: clicking a button checks it and unchecks the other five.
        radioButtons.forEach { radioButton ->
            radioButton?.setOnClickListener {
                Log.d("RadioButtonDebug", "RadioButton clicked: ${radioButton.tag}")
                // A missing or non-String tag yields "", which Done rejects with a toast.
                selectedTime = radioButton.tag as? String ?: ""
                Log.d("RadioButtonDebug", "selectedTime updated: $selectedTime")

                radioButtons.forEach {
                    it?.isChecked = it == radioButton
                }
            }

        }

        crossButton?.setOnClickListener {
            alertDialog?.dismiss()
        }


        done?.setOnClickListener {
            Log.d("SelectedTimeDebug", "Before RadioButton onClickListener: $selectedTime")

            // The blank check keeps an empty selection from reaching toLong below and keeps the
            // dialog open.
            if (selectedTime.isNotBlank()) {

                CallDataSingleton.callerImageUri = drawable
                CallDataSingleton.callType = callType
                CallDataSingleton.character = title
                CallDataSingleton.phoneNumber = phoneNumber
                CallDataSingleton.selectedTime = selectedTime
                PrefUtil(context).setBool("direct", true)
                // "0" means immediate. CallActivity.shouldBeReset becomes false and "direct" stays
                // true, and the call screen opens without scheduling. The singleton fields are
                // reassigned the same values already set above.
                if(selectedTime == "0"){
                    CallActivity.shouldBeReset = false
                    CallDataSingleton.callerImageUri = drawable
                    CallDataSingleton.callType = callType
                    CallDataSingleton.character = title
                    CallDataSingleton.phoneNumber = phoneNumber
                    CallDataSingleton.selectedTime = selectedTime
                    PrefUtil(context).setBool("direct", true)
                    startCallActivity()
                }
                else
                {
                    // Any other delay is scheduled; for example "30000" becomes
                    // scheduleCall(30000L, title, phoneNumber, drawable), with "direct" false and
                    // shouldBeReset true.
                    CallActivity.shouldBeReset = true

                    CallDataSingleton.callerImageUri = drawable
                    CallDataSingleton.callType = callType
                    CallDataSingleton.character = title
                    CallDataSingleton.phoneNumber = phoneNumber
                    CallDataSingleton.selectedTime = selectedTime
                    PrefUtil(context).setBool("direct", false)
                    callManager.scheduleCall(selectedTime.toLong(),title,phoneNumber,drawable)

                }
                // Dismissed only after a valid selection; the empty case leaves the dialog up for
                // another pick.
                alertDialog?.dismiss()
            } else {

                Log.d("SelectedTimeDebug", "Empty selectedTime")
                Toast.makeText(context, "Please select a time slot", Toast.LENGTH_SHORT).show()

            }
        }
    }


    /**
     * Same picker flow as timerDialog, but it stores the image as a drawable resource id and sets
     * backToHome. It has no phone number or "direct" flag, and passes only the delay to
     * scheduleCall.
     */
    fun timerDialog2(title: String, drawable: Int, callType: String) {

        selectedTime = PrefUtil(context).getString(SELECTED_TIME_KEY) ?: "5000"
        Log.e("selectedTime", "Get : $selectedTime")

        alertDialog?.setContentView(R.layout.select_timer_dialog)
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        alertDialog?.show()


        val done = alertDialog?.findViewById<AppCompatButton>(R.id.btnDone)

        val crossButton = alertDialog?.findViewById<ImageView>(R.id.btnCloseDialog)

        val now = alertDialog?.findViewById<RadioButton>(R.id.now)
        val time5s = alertDialog?.findViewById<RadioButton>(R.id.time5s)
        val time10s = alertDialog?.findViewById<RadioButton>(R.id.time10s)
        val time30s = alertDialog?.findViewById<RadioButton>(R.id.time30s)
        val time1min = alertDialog?.findViewById<RadioButton>(R.id.time1min)
        val time5min = alertDialog?.findViewById<RadioButton>(R.id.time5min)

        when (selectedTime) {
            "0" -> now?.isChecked = true
            "5000" -> time5s?.isChecked = true
            "10000" -> time10s?.isChecked = true
            "30000" -> time30s?.isChecked = true
            "60000" -> time1min?.isChecked = true
            "300000" -> time5min?.isChecked = true
        }
        val radioButtons = listOf(now, time5s, time10s, time30s, time1min, time5min)
        radioButtons.forEach {
            it?.isChecked = it.tag as? String == selectedTime
        }

        radioButtons.forEach { radioButton ->
            radioButton?.setOnClickListener {
                Log.d("RadioButtonDebug", "RadioButton clicked: ${radioButton.tag}")
                selectedTime = radioButton.tag as? String ?: ""
                Log.d("RadioButtonDebug", "selectedTime updated: $selectedTime")

                radioButtons.forEach {
                    it?.isChecked = it == radioButton
                }
            }

        }

        crossButton?.setOnClickListener {
            alertDialog?.dismiss()
        }


        done?.setOnClickListener {

            // "0" opens the call screen immediately. Every other value is parsed as milliseconds
            // and scheduled, for example "60000" becomes 60000L.
            if (selectedTime == "0") {
                CallDataSingleton.drawable = drawable
                CallDataSingleton.character = title
                CallDataSingleton.callType = callType
                CallDataSingleton.backToHome = true
                CallDataSingleton.selectedTime = selectedTime
                startCallActivity()
            } else {

                CallDataSingleton.drawable = drawable
                CallDataSingleton.character = title
                CallDataSingleton.callType = callType
                CallDataSingleton.backToHome = true
                CallDataSingleton.selectedTime = selectedTime
                callManager.scheduleCall(selectedTime.toLong())

            }

            // Dismisses after either branch, so Done always closes this dialog.
            alertDialog?.dismiss()

        }
    }
    /**
     * Opens CallActivity using the constructor's context. Both branches of the type check make the
     * same call, so the outcome does not depend on whether the context is already a CallActivity.
     */
    private fun startCallActivity() {
            val intent = Intent(context, CallActivity::class.java)
        if (context !is CallActivity) {
            context.startActivity(intent)
        } else {
            context.startActivity(intent)
        }
    }


}
