/*
 * Supplies a ViewPager2 with three pages, built in list order from constructor references. Each
 * page's position is also its stable item id, so the id methods and the list size must stay in
 * step when pages are added or reordered.
 */
package com.eltaria.fakevideocall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.fakevideocall.fragments.CallerDetailsFragment
import com.eltaria.fakevideocall.fragments.MainFragment
import com.eltaria.fakevideocall.fragments.SettingsFragment

class ViewpagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * The order of this list sets the tab position of each page, and every call builds a new
     * instance.
     */
    private val fragments = arrayListOf<() -> Fragment>(
            ::MainFragment,
            ::CallerDetailsFragment,
            ::SettingsFragment
        )

    override fun getItemCount(): Int = fragments.size

    /**
     * A new fragment instance is made for a position each time, as FragmentStateAdapter requires.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]()

    /**
     * Ids are positions, so any id from 0 to itemCount minus 1 counts as present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId in 0 until itemCount
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
