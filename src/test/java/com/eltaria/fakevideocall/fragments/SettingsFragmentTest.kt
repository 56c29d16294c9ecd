/*
 * Opens the settings tab of MainActivity, taps every settings row and checks the intent or toast
 * each one gives. It then runs the ringtone picker from listing to saving to reopening. A fake
 * media-store provider answers the picker's query with two internal ringtones, so the list
 * contents and the saved uri are fixed. The local tap helper clicks a row, idles the looper and
 * pops the next started intent, which is null when the row starts nothing.
 */
package com.eltaria.fakevideocall.fragments

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.LanguagesActivity
import com.eltaria.fakevideocall.activities.MainActivity
import com.eltaria.fakevideocall.activities.ThemesActivity
import com.eltaria.fakevideocall.utils.PreferenceSetting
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
class SettingsFragmentTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** The device's media store, holding two internal ringtones. */
    class Ringtones : ContentProvider() {
        // Returning true reports the provider as loaded, so queries reach it.
        override fun onCreate() = true
        // The cursor has exactly the requested columns, so any projection the picker asks for fits
        // it.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Any uri other than internal audio gets an empty cursor with the same columns.
            if (uri == MediaStore.Audio.Media.INTERNAL_CONTENT_URI) {
                // Columns: _id, title, the quoted content uri, title_key.
                for ((id, title) in listOf(1L to "Bell", 2L to "Chime")) {
                    // Each column is filled by name: _id gets the id, a quoted literal gets that
                    // literal without its quotes, and every other column gets the title. A null
                    // projection fails here.
                    cursor.addRow(projection!!.map { if (it == "_id") id else if (it.startsWith("\"")) it.trim('"') else title })
                }
            }
            return cursor
        }
        // Everything but query is a no-op that returns null or 0.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun everyRowActs() {
        // The provider is registered before the activity is built so the picker's query reaches
        // it.
        Robolectric.setupContentProvider(Ringtones::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_settings).performClick()
        // Idling commits the fragment switch before the rows are looked up.
        ShadowLooper.idleMainLooper()
        fun tap(id: Int): Intent? {
            activity.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            return shadowOf(activity).nextStartedActivity
        }

        val language = tap(R.id.appLanguageContainer)!!
        assertEquals(LanguagesActivity::class.java.name, language.component?.className)
        // The default is false, so this only passes if the row sets the extra to true.
        assertTrue(language.getBooleanExtra("fromSettingsmove", false))
        assertEquals(ThemesActivity::class.java.name, tap(R.id.callerthemeContainer)!!.component?.className)
        // The send intent is wrapped in a chooser, so it is read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, tap(R.id.shareContainerId)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), tap(R.id.privacyContainerId)!!.data)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), tap(R.id.rateusContainerId)!!.data)
        assertNull(tap(R.id.consentSettings))
        // The consent row starts nothing and shows no toast.
        assertNull(ShadowToast.getLatestToast())
        assertNull(tap(R.id.premium))
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast())

        // Ringtone: the picker lists the device's ringtones and saves the chosen one where the call reads it.
        tap(R.id.ringtoneContainer)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.ringtoneListView)
        // The order follows the provider's rows.
        assertEquals(listOf("Bell", "Chime"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Position 1 is Chime with id 2, so the saved uri ends in /2.
        shadowOf(list).performItemClick(1)
        dialog.findViewById<View>(R.id.btnSaveRingTone).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("${MediaStore.Audio.Media.INTERNAL_CONTENT_URI}/2", PreferenceSetting.getRingTone(app))

        // Reopened, the saved one is checked.
        tap(R.id.ringtoneContainer)
        // The saved uri is mapped back to its row, so Chime at position 1 is checked.
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.ringtoneListView).checkedItemPosition)
    }
}
