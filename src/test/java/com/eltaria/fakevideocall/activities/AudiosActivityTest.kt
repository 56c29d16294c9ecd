/*
 * Checks the audio character grid: it holds twelve entries, and a tap on one passes its title,
 * drawable and the audioCall type to TimerActivity.
 */
package com.eltaria.fakevideocall.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudiosActivityTest {

    @Test
    fun tapOnCharacterOpensTimerForAnAudioCall() {
        val activity = Robolectric.buildActivity(AudiosActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(12, grid.adapter!!.itemCount)

        // Child index 3 is the fourth laid-out cell, which must be Rock for the extras checked
        // below to match.
        val rock = grid.getChildAt(3)
        assertEquals("Rock", rock.findViewById<TextView>(R.id.titleTxt).text.toString())
        rock.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, started.component!!.className)
        assertEquals("Rock", started.getStringExtra("title"))
        assertEquals(R.drawable.char_rock, started.getIntExtra("drawable", 0))
        assertEquals("audioCall", started.getStringExtra("callType"))
    }
}
