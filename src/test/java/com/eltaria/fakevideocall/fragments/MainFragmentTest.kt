/*
 * Drives the home screen of MainActivity under Robolectric and checks that the character list, the
 * call control and the chats control each start the expected screen. The test taps the first
 * character twice. The first tap happens without the camera permission and only requests it. The
 * second happens after the permission is granted and starts the timer screen with that character's
 * extras. Each nextStartedActivity read pops one started intent, so the assertions must follow the
 * taps in this order.
 */
package com.eltaria.fakevideocall.fragments

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.AudiosActivity
import com.eltaria.fakevideocall.activities.ChattingActivity
import com.eltaria.fakevideocall.activities.MainActivity
import com.eltaria.fakevideocall.activities.TimerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    @Test
    fun homeOpensVideoAudioAndChatCharacters() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets queued layout run so the RecyclerView binds its first holders; without it
        // findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(12, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Santa", first.findViewById<TextView>(R.id.titleProfile).text.toString())

        // Without the camera permission a tap only asks for it.
        first.performClick()
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Robolectric records the permission request as a started activity with the platform's
        // request action, so this intent must be popped before the next tap's intent can be read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)

        // Granting on the application shadow makes the second tap pass the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        first.performClick()
        val timer = shadowOf(activity).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, timer.component?.className)
        assertEquals("Santa", timer.getStringExtra("title"))
        // The extra is read with 0 as default, so a missing drawable fails instead of matching.
        assertEquals(R.drawable.character_baba, timer.getIntExtra("drawable", 0))
        assertEquals("videoCall", timer.getStringExtra("callType"))

        // Neither control asks for a permission here, so each tap starts its screen directly.
        activity.findViewById<View>(R.id.call).performClick()
        assertEquals(AudiosActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.chatsConstraint).performClick()
        assertEquals(ChattingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
