package com.eltaria.fakevideocall.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.eltaria.fakevideocall.R

/**
 * The privacy, share and rate actions of the drawer and settings, and the data of the current
 * call.
 */
class AppInfoUtil(private val context: Context) {

    /**
     * Opens the privacy page (string resource privacy_policy_url) in a browser.
     */
    fun openPrivacy() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))))
    }

    /**
     * Opens the share sheet with the app's store link.
     */
    fun shareApp() {
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, appName)
            // The text is the app name, a newline, then the store link ending in this package
            // name.
            putExtra(Intent.EXTRA_TEXT, "$appName\n$STORE_URL${context.packageName}")
        }
        // With a null title the system chooser shows its own heading.
        start(Intent.createChooser(send, null))
    }

    /**
     * Opens the store app on this app's page, or the same page in a browser when no app handles
     * the market scheme.
     */
    fun rateApp() {
        try {
            start(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            start(Intent(Intent.ACTION_VIEW, Uri.parse("$STORE_URL${context.packageName}")))
        }
    }

    /**
     * A context that is not an Activity can only start an activity in a new task.
     */
    private fun start(intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The call being set up or shown: a custom caller (name, number, photo Uri) or a character
     * (name and drawable). It lives as long as the process.
     */
    object CallDataSingleton {
        /**
         * The caller overload of scheduleCall sets only the first three fields; the rest keep
         * whatever an earlier screen left.
         */
        var callerName: String? = null
        var phoneNumber: String? = null
        var callerImageUri: String? = null
        var character: String? = null
        var callType: String? = null
        var selectedTime: String? = null
        /**
         * Never null, unlike its neighbours; 0 is not a valid resource id, so it stands for no
         * picture.
         */
        var drawable: Int = 0
        var profileResourceId: Int? = null
        var backToHome: Boolean = false
    }

    companion object {
        /**
         * The package name is appended to form the store page link.
         */
        private const val STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
