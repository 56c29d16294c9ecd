/*
 * Splash screen that decides whether to show an app-open ad before moving on to the main or
 * language screen. onCreate starts a Remote Config fetch, preloads a native ad into the companion
 * slot on the not-"alowed" path, then gathers ad consent when online. Consent routes to
 * calledonlyInter or callboth, which onCreate also calls directly; a shared AtomicBoolean lets
 * only the first of these calls do the ad setup. A loaded app-open ad is shown at once, and
 * waitForAd's 9-second timer navigates if loading failed or has not finished, setting isTimeUP so
 * that a late ad is never shown.
 */
package com.eltaria.fakevideocall.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.ads.AddId
import com.eltaria.fakevideocall.ads.AdsManager
import com.eltaria.fakevideocall.ads.GoogleMobileAdsConsentManager
import com.eltaria.fakevideocall.databinding.ActivitySplashScreenBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.PrefUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean

class SplashScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * isAdLoaded and isAdFailed are written by the app-open load callback and read by waitForAd's
     * timer; isAlReadyShow and isTimeUP gate showSplashOpenAd so the ad is shown at most once and
     * never after the timer has navigated.
     */
    private var isAdLoaded = false
    private var isAdFailed = false
    private var isAlReadyShow = false
    private var isTimeUP = false
    var openAd: AppOpenAd? = null
    private var fullScreenContentCallback: FullScreenContentCallback? = null
    val TAG: String = "SplashScreenActivity"
    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * getAndSet(true) returns false only for the first caller, so whichever of calledonlyInter or
     * callboth runs first performs the ad setup and every later call returns immediately.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val sharedPreferences by lazy {
        getSharedPreferences("AppPrefs", MODE_PRIVATE)
    }

    /**
     * Backed directly by the "AppPrefs" file: each read queries storage (false if never written)
     * and each write is saved asynchronously through apply().
     */
    private var hasNavigatedToApprovalFragment: Boolean
        get() = sharedPreferences.getBoolean("hasNavigatedToApprovalFragment", false)
        set(value) = sharedPreferences.edit().putBoolean("hasNavigatedToApprovalFragment", value)
            .apply()

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Sets the shared AdsManager counter to 1 on every splash launch, before callboth logs it.
        AdsManager.adLoadCounters = 1
        binding.btnStart.visibility = View.GONE
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A 1-second minimum fetch interval means practically every fetchAndActivate goes to the
        // server instead of reusing cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Runs asynchronously and only updates AdsManager.reloadones; navigation does not wait for
        // it.
        fetchRemoteConfig()
        var prefUtil = PrefUtil(this@SplashScreenActivity)

        var appInfoUtil: AppInfoUtil = AppInfoUtil(this)

        // Preloads only when "alowed" is false, the same case in which activityNext opens
        // LanguagesActivity instead of MainActivity.
        if (!prefUtil.getBool("alowed")) {
            preloadNativeAd()
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_color)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window.decorView.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // Set up the Google Mobile Ads consent manager for handling user consent
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)

// Check if network is available
        if (isNetworkAvailable(this)) {
            // Gather consent from the user, which determines the type of ads to show (personalized/non-personalized)
            googleMobileAdsConsentManager.gatherConsent(
                this
            ) { consentError ->
                if (consentError != null) {
                    // Consent not obtained in the current session
                    Log.w("TESTTAG", "222 222 " + consentError.errorCode + ": " + consentError.message)
                }

                // Attempt to initialize the Mobile Ads SDK based on the consent status
                Log.e("TESTTAG", "isAvailable " + googleMobileAdsConsentManager.isConsentAvailable)
                // With consent available only calledonlyInter runs; otherwise callboth. Nothing
                // runs when ads cannot be requested, and the waitForAd timer is then never started
                // from here.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    if (googleMobileAdsConsentManager.isConsentAvailable) {
                        Log.e("TESTTAG", "ifffff")
                        calledonlyInter()
                    } else {
                        Log.e("TESTTAG", "elseeee")
                        callboth()
                    }
                }

                // Update the options menu if privacy options are required
                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    // Rebuilds the options menu so a privacy-options entry can be offered.
                    invalidateOptionsMenu()
                }
            }
        } else {
            // The canRequestAds block below runs whether or not the device is online, so ad setup
            // may still start here; the isFinishing check in goToMainActivity then stops its later
            // navigation from repeating.
            Log.e("TESTTAG", "HERE2")
            // No network available, continue to the next screen
            goToMainActivity()
        }

// Initialize Mobile Ads SDK if user can request ads, ensuring it's only done once
        if (googleMobileAdsConsentManager.canRequestAds) {
            // Initialize Mobile Ads SDK

            if (googleMobileAdsConsentManager.isConsentAvailable) {
                Log.e("TESTTAG", "ifffff1")

                // Same routing as the consent callback; whichever of the two calls runs first does
                // the setup, and the other returns at the AtomicBoolean check.
                calledonlyInter()
            } else {
                callboth()
                Log.e("TESTTAG", "elseeee1")
            }

        }

        binding.txtPrivacyPolicy.setOnClickListener {
            appInfoUtil.openPrivacy()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Closes this activity and every activity below it with the same affinity, so back
                // from the splash exits instead of revealing earlier screens.
                finishAffinity()
            }
        })
    }

    private fun fetchRemoteConfig() {
        // The activity-scoped listener is removed when the activity stops, so a result arriving
        // after that is ignored; on failure AdsManager.reloadones keeps its previous value.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val reloadValue = firebaseRemoteConfig.getBoolean("Reload")
                    Log.d(TAG, "Fetched Reload value: $reloadValue")

                    // Assign the value to the static variable
                    AdsManager.reloadones = reloadValue

                    if (reloadValue) {
                        Log.d(TAG, "Reload is true, showing ad.")
                    } else {
                        Log.d(TAG, "Reload is false, not showing ad.")
                    }
                } else {
                    Log.e(TAG, "Failed to fetch Remote Config values.")
                }
            }
    }

    private fun goToMainActivity() {
        // Several paths lead here (offline, timeout, ad callbacks); only the first one navigates.
        if (isFinishing) return
        // An exception while starting the next screen is only logged, leaving the splash on
        // screen.
        try {
            activityNext()
        } catch (e: Exception) {
            Log.e(TAG, "goToMainActivity : ${e.message}")
        }
    }

    private fun activityNext() {
        // "alowed" true opens MainActivity, otherwise LanguagesActivity; both branches call
        // finish() so the splash leaves the back stack.
        if (PrefUtil(this@SplashScreenActivity).getBool("alowed")) {
            Log.d(TAG, "Necessary permissions are NOT granted")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, LanguagesActivity::class.java))
            intent.putExtra("fromMain", true)
            finish()
        }
    }

    private fun checkForExactAlarmPermission(): Boolean {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return alarmManager.canScheduleExactAlarms()
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports itself connected; a null active
        // network counts as offline.
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    fun calledonlyInter() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        Log.e("TESTTAG", "called for only one when consent")
        AdsManager(applicationContext)
        // Interstitial and app-open ads load only when "alowed" is true, but waitForAd always
        // starts. For example, with "alowed" false both load flags stay false, so after 9 s the
        // timer sets isTimeUP and navigates.
        if (PrefUtil(this).getBool("alowed")) {
            AdsManager.loadInterstitial(this)
            loadSplashOpenAd()
        }
        waitForAd()

    }

    /**
     * Each view gets its own captured lastClickTime, so clicks closer than interval ms to the last
     * accepted one are dropped. With interval 600, clicks at t, t+300 and t+700 run the action at
     * t and t+700 only; the first click always passes because lastClickTime starts at 0.
     */
    fun View.setDebouncedClickListener(interval: Long = 600L, action: (View) -> Unit) {
        var lastClickTime = 0L
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= interval) {
                lastClickTime = currentTime
                action(it)
            }
        }
    }

    /**
     * Unlike calledonlyInter, this loads the app-open ad regardless of "alowed" (premium aside);
     * only the interstitial depends on that flag.
     */
    fun callboth() {

        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.e("TESTTAG", "1called other than consent")

            return
        }

        Log.e("TESTTAG", "called other than consent")

        AdsManager(applicationContext)
        loadSplashOpenAd()
        waitForAd()
        if (PrefUtil(this).getBool("alowed")) {
            AdsManager.loadInterstitial(this)
        }
        Log.e("TESTTAG", "adLoadCounters " + AdsManager.adLoadCounters)
    }

    fun loadSplashOpenAd() {
        // Premium users skip the load; both load flags then stay false, so waitForAd navigates
        // when its timer fires.
        if (PrefUtil(this).getBool("is_premium", false)) return
        Log.e("TESTAG", "load app open")

        var appOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d("Ad-Test111", "onAdDismissedFullScreenContent: Ad Loaded")
                openAd = ad
                isAdLoaded = true
                // The ad is shown as soon as it arrives; showSplashOpenAd itself refuses if the
                // timer has already fired.
                showSplashOpenAd()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(
                    "Ad-Test111", "onAdDismissedFullScreenContent: Ad Failed " + loadAdError.message
                )
                // A failure only sets the flag, and navigation waits for the timer, so a failed
                // load still keeps the splash up for the full 9 s.
                isAdFailed = true
            }
        }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this, "ca-app-pub-0000000000000000/0000000000", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdLoadCallback
        )
    }

    fun showSplashOpenAd() {
        // isAlReadyShow blocks a second show; isTimeUP blocks showing after waitForAd has already
        // navigated.
        if (isAlReadyShow) return
        if (isTimeUP) return
        binding.progress.visibility = View.GONE
        Log.e("TESTAG", "app open called")
        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("Ad-Test111", "onAdDismissedFullScreenContent: Ad Dismiss")
                // Dismissal and failure to show both continue to the next screen, since in the
                // loaded case the timer does not navigate.
                goToMainActivity()

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                goToMainActivity()
            }

            override fun onAdClicked() {
                super.onAdClicked()

            }

            override fun onAdShowedFullScreenContent() {
                Log.d("Ad-Test111", "onAdDismissedFullScreenContent: Ad Showed")
                // Called when fullscreen content is shown.
            }
        }
        openAd?.fullScreenContentCallback = fullScreenContentCallback
        // openAd is non-null here because the only caller, onAdLoaded, assigns it just before
        // calling.
        openAd!!.show(this)
        isAlReadyShow = true
    }

    fun waitForAd() {
        // Handler() is bound to the calling thread's looper. After 9000 ms there are three cases:
        // failed load navigates, a load still pending sets isTimeUP and navigates, and a loaded ad
        // leaves navigation to its full-screen callbacks.
        Handler().postDelayed({
            if (!isAdFailed) {
                if (!isAdLoaded) {
                    binding.progress.visibility = View.GONE
                    isTimeUP = true
                    goToMainActivity()
                }
            } else {
                goToMainActivity()
                Log.e("TESTTAG", "time up1")
            }
        }, 9000)
    }

    private fun preloadNativeAd() {
        val builder = AdLoader.Builder(this, AddId.getAdmobNativeId())

        // Destroys any previously held ad before replacing it, so the companion slot holds at most
        // one native ad.
        builder.forNativeAd { nativeAd ->
            preloadedNativeAd?.destroy()
            preloadedNativeAd = nativeAd
        }

        val adOptions = NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(adOptions)

        // The listener only logs; the loaded ad itself is delivered through forNativeAd above.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("TESTTAG", "Failed to preload native ad: ${loadAdError.message}")
            }

            override fun onAdLoaded() {
                Log.d("TESTTAG", "Native ad preloaded successfully")
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Releases the native ad held in the companion slot and clears it when this activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        preloadedNativeAd?.destroy()
        preloadedNativeAd = null
    }

    companion object {
        /**
         * Held in the companion so it outlives this instance and can be read from other classes
         * until onDestroy clears it.
         */
        var preloadedNativeAd: NativeAd? = null
    }
}
