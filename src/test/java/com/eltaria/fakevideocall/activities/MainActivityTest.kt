/*
 * Robolectric tests for MainActivity's navigation. The settings item and the add FAB each replace
 * the fragment in frameLayout and hide the header. Back returns to MainFragment, and back at home
 * shows an exit dialog instead. A second test taps the drawer header rows and checks the intent
 * each one starts, along with the consent row and the premium toast. The open helper idles the
 * main looper after setup so posted work is done before any assertion runs.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.ads.GoogleMobileAdsConsentManager
import com.eltaria.fakevideocall.fragments.CallerDetailsFragment
import com.eltaria.fakevideocall.fragments.MainFragment
import com.eltaria.fakevideocall.fragments.SettingsFragment
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Checks the fragment in frameLayout together with the header's visibility, because each
     * screen expects a specific pairing: VISIBLE for MainFragment, GONE for the others.
     */
    private fun MainActivity.assertShows(type: Class<*>, header: Int) {
        assertTrue(type.isInstance(supportFragmentManager.findFragmentById(R.id.frameLayout)))
        assertEquals(header, findViewById<View>(R.id.headerConstraint).visibility)
    }

    /**
     * onBackPressed can post fragment pops, so the looper is idled before the caller asserts
     * anything.
     */
    private fun MainActivity.back() {
        onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun navigationFabBackAndExitDialog() {
        val activity = open()
        activity.assertShows(MainFragment::class.java, View.VISIBLE)
        // The banner container holds the stand-in's banner and stays shown after its load fails.
        val banner = activity.findViewById<RelativeLayout>(R.id.bannerAd)
        assertTrue(banner.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, banner.visibility)

        activity.findViewById<View>(R.id.navigation_settings).performClick()
        ShadowLooper.idleMainLooper()
        activity.assertShows(SettingsFragment::class.java, View.GONE)
        assertEquals("Settings", activity.title)
        activity.back()
        activity.assertShows(MainFragment::class.java, View.VISIBLE)

        activity.findViewById<View>(R.id.addFab).performClick()
        ShadowLooper.idleMainLooper()
        activity.assertShows(CallerDetailsFragment::class.java, View.GONE)
        activity.back()
        activity.assertShows(MainFragment::class.java, View.VISIBLE)
        // No dialog so far: back from a child screen must only pop to MainFragment, never raise
        // the exit prompt.
        assertNull(ShadowDialog.getLatestDialog())

        // At home, back asks before leaving: close and "rate us" only dismiss, rating opens the store.
        for (id in listOf(R.id.close, R.id.rateus, R.id.textView12)) {
            activity.back()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val view = dialog.findViewById<View>(id)
            // The RatingBar is driven by setting its rating rather than by a click. A rating of 4
            // is what produces the store intent checked after the loop.
            if (view is RatingBar) view.rating = 4f else view.performClick()
            // Every action must dismiss the dialog, which is why each pass presses back again to
            // get a new one.
            assertFalse(dialog.isShowing)
        }
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(activity).nextStartedActivity.data)
        activity.back()
        // Thumbs down is the exit-dialog action that finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnThumbsDown).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerRowsAndHeaderIcons() {
        // The splash gathers consent before main opens; that is what shows the consent row.
        val splash = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The callback is empty because only the consent manager's resulting state matters. Idling
        // lets gatherConsent complete before main opens.
        GoogleMobileAdsConsentManager.getInstance(app).gatherConsent(splash) {}
        ShadowLooper.idleMainLooper()

        val activity = open()
        val header = activity.findViewById<NavigationView>(R.id.navigationview).getHeaderView(0)
        // Clicks a header row and returns the intent it started. Because nextStartedActivity
        // consumes that intent, each tap sees only its own.
        fun tap(id: Int): Intent = header.findViewById<View>(id).performClick().let { shadowOf(activity).nextStartedActivity }
        val language = tap(R.id.app_language)
        assertEquals(LanguagesActivity::class.java.name, language.component?.className)
        assertTrue(language.getBooleanExtra("fromSettingsmove", false))
        // The share row's intent carries the real ACTION_SEND under EXTRA_INTENT, the way a
        // chooser intent does.
        val send = tap(R.id.main_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), tap(R.id.main_privacy).data)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), tap(R.id.rate).data)
        // The version label is expected to have a leading space before the version name.
        assertEquals(" 1.0", header.findViewById<TextView>(R.id.versionTextView).text.toString())

        val consent = header.findViewById<View>(R.id.consent1)
        assertEquals(View.VISIBLE, consent.visibility)
        consent.performClick()
        ShadowLooper.idleMainLooper()
        // The test only requires that tapping consent shows no toast.
        assertNull(ShadowToast.getLatestToast())

        activity.findViewById<View>(R.id.premium).performClick()
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast())
    }
}
