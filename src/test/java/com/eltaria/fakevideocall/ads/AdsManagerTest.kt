/*
 * Checks what AdsManager does when no ad fills. An interstitial shown with nothing loaded calls
 * onAdClosed at once. A banner reports failure later, on the main looper, and still leaves its
 * AdView in a now-visible container. Both use a bare Activity built by Robolectric.
 */
package com.eltaria.fakevideocall.ads

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    @Test
    fun interstitialWithNoAdLoadedClosesAtOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdsManager.loadInterstitial(activity)
        // Idling lets the interstitial load finish or fail before it is shown.
        ShadowLooper.idleMainLooper()
        var closed = false
        AdsManager.showInterstitial(true, activity, object : AdsManager.InterstitialAdListener {
            override fun onAdClosed() {
                closed = true
            }
        })
        // Checked with no looper run after show, so onAdClosed was called during showInterstitial.
        assertTrue(closed)
    }

    @Test
    fun bannerFailsLaterOnTheMainThreadAndKeepsItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = RelativeLayout(activity).apply { visibility = View.GONE }
        var failed = false
        AdsManager.loadBannerAd(container, activity, object : AdsManager.AdmobBannerAdListener {
            // Throwing fails the case if the banner ever loads.
            override fun onAdLoaded() = throw AssertionError("the stand-in never fills")
            override fun onAdFailed() {
                failed = true
            }
        })
        // Still false right after the call: the failure is posted, not delivered inline.
        assertFalse(failed)
        ShadowLooper.idleMainLooper()
        assertTrue(failed)
        // The container starts GONE; after the failure it is visible and holds exactly one AdView.
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
    }
}
