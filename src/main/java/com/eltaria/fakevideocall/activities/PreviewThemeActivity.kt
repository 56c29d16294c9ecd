/*
 * Shows a full-screen preview of a theme passed in by the launching intent and, when apply is
 * tapped, stores the chosen theme index under the "Theme" preference, shows a confirmation toast
 * and closes.
 */
package com.eltaria.fakevideocall.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.PrefUtil

class PreviewThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_theme)
        val previewImageView: ImageView = findViewById(R.id.previewImageView)
        val applyButton: TextView = findViewById(R.id.applyButton)
        // Both extras fall back to -1 when the caller omits them: themeResId is only displayed,
        // while themeIndex is the value that gets persisted.
        val themeResId = intent.getIntExtra("themeResId", -1)
        val themeIndex = intent.getIntExtra("themeIndex", -1)
        previewImageView.setImageResource(themeResId)
        applyButton.setOnClickListener {
            // Apply the theme and save it to the preferences
            val prefUtil = PrefUtil(this)
            prefUtil.setInt("Theme", themeIndex)
            Toast.makeText(this, "Theme applied successfully", Toast.LENGTH_SHORT).show()
            finish() // Close the preview activity
        }
    }
}
