package com.eltaria.fakevideocall.utils

import android.content.Context

/**
 * The custom caller's name and number and the chosen ringtone, persisted in their own
 * SharedPreferences file.
 */
object PreferenceSetting {
    private const val PREFS_NAME = "PreferenceSetting"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_MOBILE_NUMBER = "mobile_number"
    private const val KEY_RING_TONE = "ring_tone"

    /**
     * Looked up on each call; the platform caches the file per name, so every lookup shares one
     * instance.
     */
    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setUserName(context: Context, name: String) {
        prefs(context).edit().putString(KEY_USER_NAME, name).apply()
    }

    /**
     * Empty when no name has been saved.
     */
    fun getUserName(context: Context): String = prefs(context).getString(KEY_USER_NAME, "") ?: ""

    /**
     * Written with apply, so a getMobileNumber right after already returns the new number.
     */
    fun setMobileNumber(context: Context, number: String) {
        prefs(context).edit().putString(KEY_MOBILE_NUMBER, number).apply()
    }

    /**
     * Empty when no number has been saved.
     */
    fun getMobileNumber(context: Context): String =
        prefs(context).getString(KEY_MOBILE_NUMBER, "") ?: ""

    /**
     * Stores the ringtone as a Uri string; null clears it, so the call screen falls back to the
     * default ringtone.
     */
    fun setRingTone(context: Context, ringTone: String?) {
        prefs(context).edit().putString(KEY_RING_TONE, ringTone).apply()
    }

    /**
     * The saved ringtone Uri string, or null when none was chosen.
     */
    fun getRingTone(context: Context): String? = prefs(context).getString(KEY_RING_TONE, null)
}
