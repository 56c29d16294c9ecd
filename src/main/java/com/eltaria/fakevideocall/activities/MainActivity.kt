/*
 * MainActivity is the app's main screen. It has a side drawer of app links, a bottom navigation
 * bar, and one frame where MainFragment, SettingsFragment or CallerDetailsFragment is swapped in.
 * onCreate sets everything up in a fixed order: binding first, then PrefUtil and the consent
 * manager, then the locale, and setupDrawer last because it reads the consent manager. The header
 * strip tracks the shown fragment: visible for home, gone for settings and caller details. Back
 * presses close an open drawer first, then return to home from the other two fragments, and
 * otherwise open an exit dialog.
 */
package com.eltaria.fakevideocall.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.app.Dialog
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.ads.AdsManager
import com.eltaria.fakevideocall.ads.GoogleMobileAdsConsentManager
import com.eltaria.fakevideocall.databinding.ActivityMainBinding
import com.eltaria.fakevideocall.fragments.CallerDetailsFragment
import com.eltaria.fakevideocall.fragments.MainFragment
import com.eltaria.fakevideocall.fragments.SettingsFragment
import com.eltaria.fakevideocall.service.CallService
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.CallManager
import com.eltaria.fakevideocall.utils.PrefUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything else runs; the click handlers and navigation code use
     * !! or ?. on it, so they depend on onCreate having completed.
     */
    private var binding: ActivityMainBinding? = null
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var callService: CallService
    private lateinit var prefUtil: PrefUtil
    private lateinit var callManager: CallManager
    private lateinit var selectedLanguage: String
    /**
     * Preference key holding the chosen language code; when nothing is stored, onCreate falls back
     * to "en".
     */
    private val SELECTED_LANGUAGE_KEY = "selectedLanguage"
    private lateinit var googleMobileAdsConsentManager : GoogleMobileAdsConsentManager
    /**
     * Only serviceConnection changes this flag. It turns true only after onServiceConnected has
     * assigned callService, so reading callService while it is false would hit an unset lateinit.
     */
    private var isServiceBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder comes from CallService; any other IBinder makes it throw
            // ClassCastException.
            val binder = service as CallService.CallServiceBinder
            callService = binder.getService()
            isServiceBound = true
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceBound = false
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

       // Tapping this button hides the header, shows CallerDetailsFragment in the frame and
       // recolors the button from color resources.
       val addContactButton =  findViewById<FloatingActionButton>(R.id.addFab)
        addContactButton.setOnClickListener {
            binding!!.headerConstraint.visibility = View.GONE
            loadFragment(CallerDetailsFragment())
            addContactButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.fab_background))
            addContactButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.fab_tint))
        }
        window?.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)

        // The LIGHT flags make the system bar icons dark so they stay readable on the light blue
        // status bar and white navigation bar.
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        bottomNavigation = findViewById(R.id.bottomNavigationView)
        setupBottomNavigationView()


        prefUtil = PrefUtil(this)
        // Writes true under the "alowed1" key on a separate PrefUtil instance at every launch,
        // independent of the prefUtil field.
        PrefUtil(this).setBool("alowed1", true)
        // Must be assigned before setupDrawer runs, because setupDrawer reads isConsentAvailable
        // and would otherwise touch an unset lateinit.
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)
        // Both banner callbacks are empty, so a load success or failure changes nothing on this
        // screen.
        AdsManager.loadBannerAd(binding!!.bannerAd, this, object: AdsManager.AdmobBannerAdListener {
            override fun onAdLoaded() {
            }

            override fun onAdFailed() {
            }

        })
        // For example, a stored "fr" becomes Locale("fr") in setupLocale; a missing value gives
        // Locale("en").
        selectedLanguage = prefUtil.getString(SELECTED_LANGUAGE_KEY) ?: "en"
        setupLocale(selectedLanguage)
        callManager = CallManager(this)
        setupDrawer()
        // The start state matches the bottom bar's home case: MainFragment shown, header visible,
        // title "Home".
        loadFragment(MainFragment())
        binding!!.headerConstraint.visibility = View.VISIBLE
        title = "Home"

    }

    /**
     * Sets the process default Locale and this activity's Resources configuration, so strings
     * resolved afterwards come from that language; views inflated earlier in onCreate keep their
     * current text. The layout direction is then forced to left-to-right, even for languages
     * written right to left.
     */
    private fun setupLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        val view = window.decorView
        view.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    private fun setupDrawer() {
        // The drawer rows are looked up in the navigation view's first header. If that header is
        // absent, each lookup yields null and the ?. calls skip attaching their listeners.
        val headerView = binding?.navigationview?.getHeaderView(0)
        val appLanguage= headerView?.findViewById<ConstraintLayout>(R.id.app_language)
        val backArrow= headerView?.findViewById<ImageView>(R.id.backArrow)
        val shareConstraint= headerView?.findViewById<ConstraintLayout>(R.id.main_share)
        val privacyConstraint= headerView?.findViewById<ConstraintLayout>(R.id.main_privacy)
        val versionTextView= headerView?.findViewById<TextView>(R.id.versionTextView)
        val rateConstraint= headerView?.findViewById<ConstraintLayout>(R.id.rate)
        val privacyOptionsButton= headerView?.findViewById<ConstraintLayout>(R.id.consent1)
        // These two views come from the activity layout, not the drawer header, and are used as
        // non-null.
        val buttonImageView = findViewById<ImageView>(R.id.drawer_icon)
        val premiumImageView = findViewById<ImageView>(R.id.premium)
        val infoUtil = AppInfoUtil(this)
        premiumImageView.setOnClickListener{
            Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show()

        }
        // Toggles the start-side drawer: closes it when open, opens it otherwise.
        buttonImageView.setOnClickListener {
            if (binding?.drawerLayout?.isDrawerOpen(Gravity.START) == true) {
               binding?.drawerLayout?.closeDrawer(Gravity.START)
            } else {
                binding?.drawerLayout?.openDrawer(Gravity.START)

            }
        }


        backArrow?.setOnClickListener {
            if (binding?.drawerLayout?.isDrawerOpen(Gravity.START) == true) {
                binding?.drawerLayout?.closeDrawer(Gravity.START)
            }
        }

        // The drawer is closed before LanguagesActivity is launched with "fromSettingsmove" set to
        // true, so the drawer is not still open when the user returns.
        appLanguage?.setOnClickListener {
            if (binding?.drawerLayout?.isDrawerOpen(Gravity.START) == true) {
                binding?.drawerLayout?.closeDrawer(Gravity.START)
            }
            val intent = Intent(this,LanguagesActivity::class.java)
            intent.putExtra("fromSettingsmove", true)
            startActivity(intent)

        }
        shareConstraint?.setOnClickListener {
            infoUtil.shareApp()

        }
        privacyConstraint?.setOnClickListener {
            infoUtil.openPrivacy()

        }
        rateConstraint?.setOnClickListener {
            infoUtil.rateApp()
        }
        // Stays "Unknown" if the package lookup throws NameNotFoundException; otherwise it holds
        // the installed version name and is shown with a leading space.
        var versionName = "Unknown"
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {

        }


        versionTextView?.text=" $versionName"

        // The privacy-options row appears only when the consent manager reports consent as
        // available. This is checked once, when the drawer is set up.
        privacyOptionsButton?.visibility = if (googleMobileAdsConsentManager.isConsentAvailable) View.VISIBLE else View.GONE

        privacyOptionsButton?.setOnClickListener {
            // A non-null form error is shown as a toast with its message; a null error means the
            // form closed without a problem.
            googleMobileAdsConsentManager.showPrivacyOptionsForm(this) { formError ->
                if (formError != null) {
                    Toast.makeText(this, formError.message, Toast.LENGTH_SHORT).show()
                }
            }
        }


    }

    private fun setupBottomNavigationView() {

        // Returning true marks the tapped item as selected in the bar; returning false for an
        // unknown ID leaves the selection unchanged.
        bottomNavigation.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_home -> {
                    replaceFragment(MainFragment())
                    binding!!.headerConstraint.visibility = View.VISIBLE
                    title ="Home"
                    true
                }
                // Selectable, but shows no screen of its own
                R.id.navigation_call -> true
                R.id.navigation_settings -> {
                    replaceFragment(SettingsFragment())
                    binding!!.headerConstraint.visibility = View.GONE
                    title ="Settings"
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Both helpers replace whatever is in frameLayout and add nothing to the back stack, so the
     * system back key never pops fragments; onBackPressed handles the return to home itself.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, fragment)
        transaction.commit()
    }
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit()

    }

    override fun onBackPressed() {
        // Checks run in a fixed order: the end drawer, then the start drawer, then the current
        // fragment. A back press that closes a drawer does nothing else.
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.END) == true) {
            binding?.drawerLayout?.closeDrawer(Gravity.END)

        } else if (binding?.drawerLayout?.isDrawerOpen(Gravity.START) == true) {
            binding?.drawerLayout?.closeDrawer(Gravity.START)

        } else {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.frameLayout)
            if (currentFragment is CallerDetailsFragment || currentFragment is SettingsFragment) {
                replaceFragment(MainFragment())
                // Setting the selected item to home keeps the bottom bar consistent with the
                // MainFragment just placed in the frame.
                binding?.bottomNavigationView?.selectedItemId = R.id.navigation_home
            } else {
                exitDialog()
            }
        }
    }

    /**
     * The dialog cannot be canceled by touching outside it. The key listener dismisses it on the
     * back key instead and returns false, so the key event still reaches default handling.
     */
    private fun exitDialog() {
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.exit_dialog)
        var close: TextView = dialog.findViewById(R.id.btnThumbsDown)
        var rateUs: TextView = dialog.findViewById(R.id.rateus)
        var ivclose: ImageView = dialog.findViewById(R.id.close)
        var rating: RatingBar = dialog.findViewById(R.id.textView12)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?
            ): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                }
                return false
            }
        })

        dialog.show()
        ivclose.setOnClickListener {
            dialog.dismiss()
        }
        rateUs.setOnClickListener {
            dialog.dismiss()
        }
        // Only the thumbs-down button exits: it dismisses the dialog and finishes this activity
        // together with every activity below it in the task. The close icon and rate-us button
        // only dismiss the dialog.
        close.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        rating.setOnRatingBarChangeListener { _, _, _ ->
            dialog.dismiss()
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }

        }

        // Applied after show(). The transparent background lets the layout's own shape show
        // through, and the window spans the full width with height wrapped to its content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
