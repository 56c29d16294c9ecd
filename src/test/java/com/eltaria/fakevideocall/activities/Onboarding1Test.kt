/*
 * Robolectric test of Onboarding1's pager. Next steps through three pages backed by Fragment1,
 * Fragment2 and Fragment3, and the dots indicator shows one dot per page. On the last page the
 * button reads lets_start and skip is hidden; tapping the button starts ApprovalActivity and
 * finishes onboarding. A second, fresh activity checks that skip on the first page reaches the
 * same ApprovalActivity.
 */
package com.eltaria.fakevideocall.activities

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.fragments.Fragment1
import com.eltaria.fakevideocall.fragments.Fragment2
import com.eltaria.fakevideocall.fragments.Fragment3
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Onboarding1Test {
    @Test
    fun nextWalksThreePagesThenOpensThePermissionsStep() {
        val activity = Robolectric.buildActivity(Onboarding1::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val next = activity.findViewById<TextView>(R.id.nxtBtn)
        val dots = activity.findViewById<DotsIndicator>(R.id.dotsIndicator)
        val pages = listOf(Fragment1::class.java, Fragment2::class.java, Fragment3::class.java)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            // More than one page fragment can be attached at once, so the check requires the
            // expected one to be resumed. ViewPager2's fragment adapter does that only for the
            // current page.
            assertTrue(activity.supportFragmentManager.fragments.any { pages[page].isInstance(it) && it.isResumed })
            if (page < 2) {
                assertEquals(activity.getString(R.string.next), next.text.toString())
                next.performClick()
                // Idling 1000 ms lets the page change settle before the next pass checks
                // currentItem.
                ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
        }
        // The indicator's first child holds the dot views, so three children means one dot for
        // each of the three pages.
        assertEquals(3, (dots.getChildAt(0) as android.view.ViewGroup).childCount)
        assertEquals(activity.getString(R.string.lets_start), next.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.skip).visibility)
        // This last tap comes after the looper loop, on the lets_start page, so it takes the path
        // that leaves onboarding rather than the one that turns the page.
        next.performClick()
        assertEquals(ApprovalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)

        val skipped = Robolectric.buildActivity(Onboarding1::class.java).setup().get()
        skipped.findViewById<View>(R.id.skip).performClick()
        assertEquals(ApprovalActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component?.className)
    }
}
