package com.eltaria.fakevideocall.ads

import android.app.Activity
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
        ShadowLooper.idleMainLooper()
        var closed = false
        AdsManager.showInterstitial(true, activity, object : AdsManager.InterstitialAdListener {
            override fun onAdClosed() {
                closed = true
            }
        })
        assertTrue(closed)
    }
}
