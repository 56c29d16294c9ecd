/*
 * Runs the onboarding pager, with Viewpageadapter2 supplying the pages and a dots indicator
 * following the current page. A page-change callback hides the skip button from the third page on
 * and relabels the next button on the last page. Skip, or next on the last page, closes this
 * screen and opens ApprovalActivity; otherwise next moves forward one page with animation.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.adapter.Viewpageadapter2
import com.eltaria.fakevideocall.databinding.ActivityOnboarding1Binding

class Onboarding1 : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView.
     */
    val binding:ActivityOnboarding1Binding by lazy{
        ActivityOnboarding1Binding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)




        window?.setStatusBarColor(ContextCompat.getColor(this, R.color.light_blue))

        // Set the navigation bar color
        window?.setNavigationBarColor(ContextCompat.getColor(this, R.color.white))

        // Set system UI flags for status bar
        window?.decorView?.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or   // Sets status bar icons to dark
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR  // Sets navigation bar icons to dark
        }




        binding.viewPager.adapter = Viewpageadapter2(this,this)
        binding.dotsIndicator.attachTo(binding.viewPager)



        binding.skip.setOnClickListener {
            navigateToApprovalActivity()
        }

        binding.nxtBtn.setOnClickListener {
            val currentItem=getItem()
            // With 3 pages the limit is 2, so next on page 2 leaves the screen. If the adapter
            // were null, the limit would be -1 and any press would leave.
            if(currentItem >= (binding.viewPager.adapter?.itemCount ?: 0) - 1){
                navigateToApprovalActivity()
            }
            else{
                binding.viewPager.setCurrentItem(currentItem + 1,true)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val itemCount = binding.viewPager.adapter?.itemCount ?: 0

                // Only positions 0 and 1 show skip; from position 2 on it is gone regardless of
                // page count.
                binding.skip.visibility =
                    if (position >= 0 && position < 2) View.VISIBLE else View.GONE

                    // With 3 pages, position 2 shows the lets_start label and earlier positions
                    // show next.
                    binding.nxtBtn.text = if (position >= itemCount - 1) {
                        getString(R.string.lets_start)
                    } else {
                        getString(R.string.next)
                    }
            }
        })

    }

    private fun navigateToApprovalActivity(){
        // The new activity still starts, because finish only schedules this activity's
        // destruction.
        finish()
        startActivity(Intent(this,ApprovalActivity::class.java))
    }

    private fun getItem():Int{
        return binding.viewPager.currentItem
    }

}
