/*
 * Robolectric test checking that tapping a character row in ChattingActivity's list starts
 * MessagesActivity and writes that character's name and profile drawable into the shared
 * CallDataSingleton.
 */
package com.eltaria.fakevideocall.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChattingActivityTest {
    @Before
    fun reset() {
        // CallDataSingleton lives for the whole process, so both fields are cleared before each
        // test. Otherwise a value left over from an earlier test could pass the final asserts even
        // if the click set nothing.
        CallDataSingleton.character = null
        CallDataSingleton.profileResourceId = null
    }

    @Test
    fun tappedCharacterOpensItsChat() {
        val activity = Robolectric.buildActivity(ChattingActivity::class.java).setup().get()
        // Runs pending main-looper work so the RecyclerView has laid out its rows; before that,
        // findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.chat_recyclerView)
        assertEquals(12, list.adapter!!.itemCount)
        // Position 1 is expected to be Lisa, so this test depends on the order of the adapter's
        // data.
        val lisa = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Lisa", lisa.findViewById<TextView>(R.id.txtTitle).text.toString())

        lisa.performClick()

        // nextStartedActivity removes the intent it returns, so a second read would give the next
        // intent or null.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, next.component!!.className)
        assertEquals("Lisa", CallDataSingleton.character)
        assertEquals(R.drawable.char_lisa, CallDataSingleton.profileResourceId)
    }
}
