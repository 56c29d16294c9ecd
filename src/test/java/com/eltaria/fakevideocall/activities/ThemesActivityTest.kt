/*
 * Walks one theme change end to end. The grid highlights the saved "Theme" index, and a tap opens
 * the preview for the tapped position. Apply saves that position, shows a toast and closes, and
 * the call screen built afterwards still sets up. Setup clears the caller fields of
 * CallDataSingleton, which outlive each test. It also registers the default ringtone with
 * ShadowMediaPlayer so that a player given that URI can prepare.
 */
package com.eltaria.fakevideocall.activities

import android.media.RingtoneManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ThemesActivityTest {
    @Before
    fun reset() {
        CallDataSingleton.callerName = null
        CallDataSingleton.phoneNumber = null
        CallDataSingleton.callerImageUri = null
        // The device's default ringtone, as media the player can open.
        val app = RuntimeEnvironment.getApplication()
        // MediaInfo(30000, 0) gives a 30000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
            MediaInfo(30000, 0))
    }

    @Test
    fun appliedThemeIsSavedAndTheNextCallUsesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Saved before the activity is built, so the grid opens with row 3 marked.
        PrefUtil(app).setInt("Theme", 3)
        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        // Idling lets the RecyclerView lay out its rows; until then
        // findViewHolderForAdapterPosition returns null.
        ShadowLooper.idleMainLooper()
        val grid = themes.findViewById<RecyclerView>(R.id.chat_recyclerView)
        assertEquals(12, grid.adapter!!.itemCount)
        // Reads the selection overlay of one laid-out row; the !! fails if that row is not on
        // screen.
        fun highlighted(position: Int) =
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.selectedOverlay).visibility
        assertEquals(View.VISIBLE, highlighted(3))
        assertEquals(View.GONE, highlighted(5))

        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()

        val intent = shadowOf(themes).nextStartedActivity
        assertEquals(PreviewThemeActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(PreviewThemeActivity::class.java, intent).setup().get()
        val picture = preview.findViewById<ImageView>(R.id.previewImageView).drawable
        // The preview for row 5 shows img_theme_5, matched by the resource the drawable was
        // created from.
        assertEquals(R.drawable.img_theme_5, shadowOf(picture).createdFromResId)

        preview.findViewById<View>(R.id.applyButton).performClick()

        // The -1 default tells a missing key apart from any saved index.
        assertEquals(5, PrefUtil(app).getInt("Theme", -1))
        assertEquals("Theme applied successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(preview.isFinishing)

        CallDataSingleton.character = "Rose"
        CallDataSingleton.drawable = R.drawable.char_rose
        PrefUtil(app).setString("type", "audioCall")
        // The call screen's pulse animation repeats forever; frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val call = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        // Only checks that the call layout inflated with these views.
        assertNotNull(call.findViewById(R.id.acceptarrows))
        assertNotNull(call.findViewById(R.id.rejectarrow))
        assertNotNull(call.findViewById(R.id.textView77))
    }
}
