package com.eltaria.fakevideocall.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store of the app's flags and choices, kept in its own SharedPreferences file (not the
 * "AppPrefs" file that the overlay-dialog flag uses).
 */
class PrefUtil(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as false unless another default is passed.
     */
    fun getBool(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun setBool(key: String, value: Boolean) {
        // apply writes to disk later, but a read right after already sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun setInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * Null when nothing is stored under the key.
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun setString(key: String, value: String?) {
        // Storing null removes the key, so getString returns null again.
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "PrefUtil"
    }
}
