/*
 * Loads and shows Google Mobile Ads banners and interstitials through companion functions that
 * keep their state in shared static fields. loadBannerAd builds an adaptive-width AdView inside a
 * given RelativeLayout and reports the result to an AdmobBannerAdListener. loadInterstitial stores
 * a loaded ad in mInterstitialAd, and showInterstitial must come after it. showInterstitial shows
 * that ad once, clears the reference, and calls onAdClosed on dismissal, or at once when no ad is
 * ready. A reload after dismissal depends on the re argument, adLoadCounters and reloadones.
 */
package com.eltaria.fakevideocall.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdsManager(val context: Context){

    init {
        if (context == null) {
            MobileAds.initialize(context) { initializationStatus ->
                val map = initializationStatus.adapterStatusMap
                for (key in map.keys) {
                    val status = map[key]
                }
            }
        }
    }

    /**
     * loadBannerAd calls one of these from the AdView's listener once its request finishes.
     */
    interface AdmobBannerAdListener {
        fun onAdLoaded()
        fun onAdFailed()
    }

    /**
     * onAdClosed fires when a shown interstitial is dismissed, and also immediately when none is
     * loaded.
     */
    interface InterstitialAdListener {
        fun onAdClosed()
    }

    /**
     * On the first call, creates an AdsManager from this object's context and caches it in
     * adsManagerInstance; later calls return the cached one.
     */
    fun getInstance(): AdsManager {
        if (adsManagerInstance == null) {
            if (context != null) {
                adsManagerInstance = AdsManager(context)
            }
        }
        return adsManagerInstance!!
    }

    companion object {
        /**
         * The banner from the latest loadBannerAd call; each call replaces it.
         */
        var adView: AdView? = null
        private var mContext: Context? = null

        /**
         * Starts at 1 and grows by one on each successful interstitial load. After dismissal, a
         * reload is allowed only while it is at most 2: after the first load it is 2 (allowed),
         * and after the second it is 3 (no more reloads).
         */
        var adLoadCounters = 1

        /**
         * Must be true for a reload after dismissal; no code in this class sets it.
         */
        var reloadones = false


        /**
         * Records the re flag from the latest showInterstitial call.
         */
        var reload = true



        var adCount : Int = 0
        /**
         * Set when an interstitial appears, and cleared when a load finishes or showing fails.
         */
        var isInterstitialVisible = false
        private var adsManagerInstance: AdsManager? = null


        /**
         * Takes the container's pixel width, or the display width if the container has not been
         * laid out yet (width 0), and divides it by density to get dp. For example, 1080 px at
         * density 2.625 gives 411 dp. The context must be an Activity, or the cast throws.
         */
        fun getAdSize(ad_view_container: RelativeLayout, context: Context): AdSize {
            val display = (context as Activity).windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = ad_view_container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }


        //Banner
        fun loadBannerAd(
            adLayout: RelativeLayout?,
            context: Context,
            listener: AdmobBannerAdListener,
        ): AdView? {
            // With a null layout nothing is created, and adView keeps its old value.
            if (adLayout == null) return null
            // Removes any earlier banner so that the container holds only the new one.
            adLayout.removeAllViews()
            adLayout.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            adView = AdView(context)
            adView?.adUnitId = AddId.BANNER
            adView?.setAdSize(getAdSize(adLayout, context))
            adLayout.addView(adView)
            adView?.loadAd(adRequest)
            // Passes the load outcome to the caller's listener and makes sure the container is
            // visible on success.
            adView?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    listener.onAdLoaded()
                    Log.e("AdsManager", "Banner onAdLoaded: ")
                    adLayout.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    listener.onAdFailed()
                    Log.e("AdsManager", "Banner onAdFailedToLoad: ")
                }
            }
            return adView
        }


        /**
         * The interstitial waiting to be shown; it is null when none is ready or once one has been
         * shown.
         */
        var mInterstitialAd: InterstitialAd? = null

        /**
         * Requests an interstitial asynchronously: a success stores it and bumps adLoadCounters,
         * and a failure clears the slot.
         */
        fun loadInterstitial(context: Context) {
            var adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                context,
                AddId.INTERSTITIAL,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        adLoadCounters+=1
                        Log.e("AdsManager", "Inter ad loaded")
                        isInterstitialVisible = false
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                        Log.e("AdsManager", "Inter ad failed")
                        isInterstitialVisible = false
                    }
                })
        }


        /**
         * re decides whether dismissal may start a new load; activity is needed to display the ad.
         */
        fun showInterstitial(re:Boolean = true, activity: Activity, listener: InterstitialAdListener) {
            reload = re

            if (mInterstitialAd != null) {
                // The callbacks are attached before show() so that every outcome of this display
                // updates the shared state.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.e("AdsManager", "Inter Ad was dismissed.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        mInterstitialAd = null
                        listener.onAdClosed()

                       // A reload needs all three: re true, adLoadCounters at most 2, and
                       // reloadones true.
                       if (re) {
                           if (adLoadCounters <= 2) {
                               Log.e("AdsManager", "counter value greater than 2 $adLoadCounters")
                               if (reloadones) {
                                   loadInterstitial(activity)
                               }
                           } else {
                               Log.e("AdsManager", "counter value greater than 2 ")
                           }
                       }


                    }

                    // On a failed show the ad is dropped, and neither onAdClosed nor a reload
                    // follows.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.e("AdsManager", "Inter onAdFailedToShowFullScreenContent.$adError")
                        // Called when ad fails to show.
                        mInterstitialAd = null
                        isInterstitialVisible = false
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        Log.e("AdsManager", "Inter Ad showed fullscreen content.")
                        mInterstitialAd = null
                        isInterstitialVisible = true
                    }
                }
                mInterstitialAd!!.show(activity)
                Log.e("AdsManager", "if Interstitial")
            } else {
                Log.e("AdsManager", "else Interstitial")
                 // With no ad ready, the caller continues at once as if an ad had closed.
                 listener.onAdClosed()
            }
        }

    }


}
