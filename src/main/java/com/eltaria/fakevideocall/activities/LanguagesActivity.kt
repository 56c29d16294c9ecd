/*
 * Lets the user pick one of five app languages (en, hi, ur, ar, bn), shows a native ad preloaded
 * by SplashScreenActivity, and routes onward. The saved code is read from PrefUtil to preselect a
 * radio button. Changing the selection only updates an in-memory field. Nothing is saved or
 * applied until Done, which stores the code, raises a languageChanged flag, updates the locale and
 * opens the next screen. Back or the back image closes the screen without saving. onDestroy
 * releases the shared preloaded ad so it is shown at most once.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.ActivityLanguagesBinding
import com.eltaria.fakevideocall.databinding.MdUnifiedBinding
import com.eltaria.fakevideocall.utils.PrefUtil
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale

class LanguagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguagesBinding
    private var currentNativeAd: NativeAd? = null
    /**
     * Preference key shared by the read in onCreate and the write in the Done handler; both must
     * use the same string.
     */
    private val SELECTED_LANGUAGE_KEY = "selectedLanguage"
    private lateinit var selectedLanguage: String
    /**
     * True when launched with the "fromSettingsmove" extra set, and decides whether Done goes to
     * MainActivity or Onboarding1.
     */
    var fromSettings: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // Runs before the language UI is set up; it only fills adFrame when SplashScreenActivity
        // left an ad behind.
        showPreloadedNativeAd()

        fromSettings = intent.getBooleanExtra("fromSettingsmove", false)
        Log.e("TESTAG", "called"+intent.getBooleanExtra("fromSettingsmove",false))

        // Load saved language
        val prefUtil = PrefUtil(this)
        // Falls back to "en" when nothing has been saved yet.
        selectedLanguage = prefUtil.getString(SELECTED_LANGUAGE_KEY) ?: "en"

        Log.e("Language", "Get : $selectedLanguage")

        // Set checked radio button based on saved language
        when (selectedLanguage) {
            "en" -> binding.languageRadioGroup.check(R.id.englishLang)
            "hi" -> binding.languageRadioGroup.check(R.id.hindiLang)
            "ur" -> binding.languageRadioGroup.check(R.id.urduLang)
            "ar" -> binding.languageRadioGroup.check(R.id.arabicLang)
            "bn" -> binding.languageRadioGroup.check(R.id.bangaliLang)
            else -> binding.languageRadioGroup.check(R.id.englishLang)  // Default to English
        }

        // Set listener to handle language selection
        binding.languageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedLanguage = when (checkedId) {
                R.id.englishLang -> "en"
                R.id.hindiLang -> "hi"
                R.id.urduLang -> "ur"
                R.id.arabicLang -> "ar"
                R.id.bangaliLang -> "bn"
                else -> "en"
            }
        }

        // Set listener to handle next button click
        binding.btnDone.setOnClickListener {
            // Save selected language
            prefUtil.setString(SELECTED_LANGUAGE_KEY, selectedLanguage)
            // Flag written alongside the language so other screens can notice that a change
            // happened.
            prefUtil.setBool("languageChanged", true)

            // Update app locale and show toast
            val locale = Locale(selectedLanguage)
            Locale.setDefault(locale)
            val config: Configuration = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)

            // Toast text is fixed English. Any code outside the five listed shows no toast.
            when (selectedLanguage) {
                "en" -> Toast.makeText(this, "English language selected", Toast.LENGTH_SHORT).show()
                "hi" -> Toast.makeText(this, "Hindi language selected", Toast.LENGTH_SHORT).show()
                "ur" -> Toast.makeText(this, "Urdu language selected", Toast.LENGTH_SHORT).show()
                "ar" -> Toast.makeText(this, "Arabic language selected", Toast.LENGTH_SHORT).show()
                "bn" -> Toast.makeText(this, "Bengali language selected", Toast.LENGTH_SHORT).show()
            }


            // Move to next activity
            if (fromSettings) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, Onboarding1::class.java))
            }
            // Removes this screen from the back stack so back from the next screen does not return
            // here.
            finish()
        }
// Handle back button press using OnBackPressedCallback
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.backImg.setOnClickListener { finish() }

    }
    /**
     * Destroys and nulls the shared preloaded ad so no later screen tries to show an ad that has
     * already been destroyed.
     */
    override fun onDestroy() {
        currentNativeAd?.destroy()
        SplashScreenActivity.preloadedNativeAd?.destroy()
        SplashScreenActivity.preloadedNativeAd = null

        super.onDestroy()
    }
    /**
     * Reuses the ad held in SplashScreenActivity's static field; when it is null, no new ad is
     * requested and adFrame keeps whatever the layout gave it.
     */
    private fun showPreloadedNativeAd() {
        // Check if we have a preloaded ad ready to show
        if (SplashScreenActivity.preloadedNativeAd != null) {
            val unifiedNativeAdView = MdUnifiedBinding.inflate(layoutInflater)

            populatePreLoadNativeAdView(SplashScreenActivity.preloadedNativeAd!!, unifiedNativeAdView)

            // Clear any existing views in the frame layout
            binding.adFrame.removeAllViews()

            // Add the ad view to the frame layout
            binding.adFrame.addView(unifiedNativeAdView.root)

            Log.d("NativeAd", "Native ad displayed from preload")
        } else {
            // No preloaded ad is available; only log a message
            Log.d("NativeAd", "No preloaded ad available, consider loading a new one")
        }
    }

    /**
     * Registers each asset view on the NativeAdView, fills them from the ad, then calls
     * setNativeAd last so the ad binds to views that already hold their content.
     */
    private fun populatePreLoadNativeAdView(nativeAd: NativeAd, adView: MdUnifiedBinding) {
        val nativeAdView = adView.root

        nativeAdView.mediaView = adView.adMedia
        nativeAdView.headlineView = adView.adHeadline
        nativeAdView.callToActionView = adView.adCallToAction
        nativeAdView.iconView = adView.adAppIcon
        nativeAdView.starRatingView = adView.adStars

        adView.adHeadline.text = nativeAd.headline

        val mediaContent: MediaContent? = nativeAd.mediaContent

        mediaContent?.let { adView.adMedia.setMediaContent(it) }

        // A missing call-to-action is hidden with INVISIBLE, which keeps its layout space, whereas
        // a missing icon uses GONE and collapses its space.
        if (nativeAd.callToAction == null) {
            adView.adCallToAction.visibility = View.INVISIBLE
        } else {
            adView.adCallToAction.visibility = View.VISIBLE
            adView.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.adAppIcon.visibility = View.GONE
        } else {
            adView.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            adView.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.starRating == null) {
            adView.adStars.visibility = View.INVISIBLE
        } else {
            // starRating is a Double; RatingBar.rating needs a Float.
            nativeAd.starRating?.let {
                adView.adStars.rating = it.toFloat()
            }
            adView.adStars.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)

        // Attach video lifecycle callbacks when the ad has a video asset.
        mediaContent?.let {
            if (it.hasVideoContent()) {
                it.videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
            }
        }
    }
}
