/*
 * Shows twelve theme drawables in a three-column grid and opens PreviewThemeActivity for the
 * tapped one. onCreate reads the stored "Theme" int, with -1 as the default. It then fills
 * themeList through themes(), and only after that builds ChangeThemeAdapter, because both the
 * adapter and its click callback use that same list by position.
 */
package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.adapter.ChangeThemeAdapter
import com.eltaria.fakevideocall.databinding.ActivityThemesBinding
import com.eltaria.fakevideocall.utils.PrefUtil

class ThemesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityThemesBinding
    private val themeList = arrayListOf<Int>()
    /**
     * Debounce flag for the grid: the first tap sets it and a delayed task clears it 1.5 seconds
     * later, so more taps in that window start no second preview.
     */
    var itemClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window?.decorView?.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))
        val prefUtil = PrefUtil(this)

        val selectedTheme = prefUtil.getInt("Theme", -1)
        themes()
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // The stored theme value goes to the adapter as it is, so -1 reaches the adapter when
        // nothing has been saved.
        val adapter = ChangeThemeAdapter(this, this, themeList, selectedTheme) { position ->
            if (!itemClicked) {
                itemClicked = true
                val intent = Intent(this, PreviewThemeActivity::class.java)
                // Sends both the drawable id and its index; for example, a tap on the fourth cell
                // sends R.drawable.img_theme_3 and themeIndex 3.
                intent.putExtra("themeResId", themeList[position])
                intent.putExtra("themeIndex", position)
                startActivity(intent)
                val handler = Handler()
                handler.postDelayed({ itemClicked = false }, 1500)
            }
        }
        binding.chatRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.chatRecyclerView.adapter = adapter
    }


    /**
     * The order of these calls sets each grid position, so position n holds img_theme_n and that n
     * is the index the preview gets.
     */
    private fun themes() {
        themeList.add(R.drawable.img_theme_0)
        themeList.add(R.drawable.img_theme_1)
        themeList.add(R.drawable.img_theme_2)
        themeList.add(R.drawable.img_theme_3)
        themeList.add(R.drawable.img_theme_4)
        themeList.add(R.drawable.img_theme_5)
        themeList.add(R.drawable.img_theme_6)
        themeList.add(R.drawable.img_theme_7)
        themeList.add(R.drawable.img_theme_8)
        themeList.add(R.drawable.img_theme_9)
        themeList.add(R.drawable.img_theme_10)
        themeList.add(R.drawable.img_theme_11)
    }


}
