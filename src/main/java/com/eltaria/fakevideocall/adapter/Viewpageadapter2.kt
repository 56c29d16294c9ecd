/*
 * Supplies three pages to a ViewPager2, creating Fragment1, Fragment2 and Fragment3 for positions
 * 0, 1 and 2.
 */
package com.eltaria.fakevideocall.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.fakevideocall.fragments.Fragment1
import com.eltaria.fakevideocall.fragments.Fragment2
import com.eltaria.fakevideocall.fragments.Fragment3

class Viewpageadapter2(fragmentActivity: FragmentActivity, private val context: Context) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..2 throws, so getItemCount must stay at 3 unless a branch is
        // added here along with it.
        return when (position) {
            0 -> Fragment1.newInstance()
            1 -> Fragment2.newInstance()
            2 -> Fragment3.newInstance()
            else -> throw IllegalArgumentException("Wrong Position")
        }
    }

    override fun getItemCount(): Int = 3
}
