/*
 * Drives the splash screen through three exits: the app-open ad timing out, an offline start, and
 * a back press. Each scenario builds the activity with a launcher intent, then moves the paused
 * main looper's clock forward so delayed work runs. It reads each started screen from the shadow
 * activity's queue of started intents. The first scenario carries state across launches in one
 * process: setting "alowed" in PrefUtil sends the later launch to MainActivity instead of
 * LanguagesActivity.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    /**
     * The application context behind every activity built here; PrefUtil and the connectivity
     * service are reached through it.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * ACTION_MAIN with an explicit class is how the launcher starts the splash.
     */
    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).setClass(app, SplashScreenActivity::class.java)

    @Test
    fun routesByAlowedOnceTheAppOpenAdFails() {
        // First run: the open ad never fills, and the splash moves on after its 9 s timeout.
        val first = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        // 8900 ms is just short of the 9 s timeout, so nothing may have started yet; the next 200
        // ms brings the clock to 9100 ms, past it.
        ShadowLooper.idleMainLooper(8900, MILLISECONDS)
        assertNull(shadowOf(first).nextStartedActivity)
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        // nextStartedActivity removes the intent it returns, so each later read sees only newer
        // starts, or null.
        val languages = shadowOf(first).nextStartedActivity
        assertEquals(LanguagesActivity::class.java.name, languages.component?.className)
        assertTrue(first.isFinishing)

        // The native ad preloaded during the splash never fills: the language screen shows without it.
        val languagesScreen = Robolectric.buildActivity(LanguagesActivity::class.java, languages).setup().get()
        ShadowLooper.idleMainLooper()
        // No child in the ad frame means the screen was laid out without a native ad.
        assertEquals(0, languagesScreen.findViewById<FrameLayout>(R.id.ad_frame).childCount)

        // A later launch in the same process (consent already gathered) with "alowed" set goes to main;
        // the privacy text opens the privacy page meanwhile.
        PrefUtil(app).setBool("alowed", true)
        val later = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        // The click comes before the clock moves, so the privacy ACTION_VIEW is first in the queue
        // and the timed route comes after it.
        later.findViewById<android.view.View>(R.id.txtPrivacyPolicy).performClick()
        val privacy = shadowOf(later).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), privacy.data)
        // 9100 ms passes the 9 s timeout once more.
        ShadowLooper.idleMainLooper(9100, MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity?.component?.className)
        // A second read that is null shows the route to MainActivity was started once, not twice.
        assertNull(shadowOf(later).nextStartedActivity)
    }

    @Test
    fun offlineOpensTheNextScreenAtOnceAndOnlyOnce() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the splash treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        // Read with no clock advance, so the start happens during setup itself.
        assertEquals(LanguagesActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // 10 s passes the ad timeout; a null here shows the timeout does not open a second screen
        // after the offline start.
        ShadowLooper.idleMainLooper(10_000, MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun backDuringTheSplashOpensNoScreenLater() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcherIntent()).setup().get()
        // Back goes through the dispatcher, as the system back gesture does, and 10 s then passes
        // the timeout.
        splash.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(10_000, MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
