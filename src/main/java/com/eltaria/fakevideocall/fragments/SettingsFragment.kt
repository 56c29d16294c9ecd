/*
 * Wires each settings row to its action once the view exists. The language and theme rows open
 * other screens, share, privacy and rate go through one AppInfoUtil, the consent row shows the ads
 * privacy form, and the ringtone row opens a picker dialog. The picker fills two parallel lists
 * from the system ringtones and stores the chosen Uri string through PreferenceSetting. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.eltaria.fakevideocall.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.LanguagesActivity
import com.eltaria.fakevideocall.activities.ThemesActivity
import com.eltaria.fakevideocall.ads.GoogleMobileAdsConsentManager
import com.eltaria.fakevideocall.databinding.FragmentSettingsBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.PreferenceSetting

/**
 * The settings tab: language, caller theme and ringtone, then share, privacy, rate and the consent
 * form, with the premium banner on top.
 */
class SettingsFragment : Fragment() {

    /**
     * Null outside the view's lifetime: set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // The !! cannot fail, because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null local copy that the listeners below capture; it is valid only while this view
        // exists.
        val binding = binding!!
        // One instance serves the share, privacy and rate rows.
        val infoUtil = AppInfoUtil(requireContext())

        binding.appLanguageContainer.setOnClickListener {
            // The same extra as the drawer's language row, so Done returns to MainActivity.
            val intent = Intent(requireContext(), LanguagesActivity::class.java)
            intent.putExtra("fromSettingsmove", true)
            startActivity(intent)
        }
        binding.callerthemeContainer.setOnClickListener {
            startActivity(Intent(requireContext(), ThemesActivity::class.java))
        }
        binding.ringtoneContainer.setOnClickListener {
            ringtonePickerDialog()
        }
        binding.shareContainerId.setOnClickListener {
            infoUtil.shareApp()
        }
        binding.privacyContainerId.setOnClickListener {
            infoUtil.openPrivacy()
        }
        binding.rateusContainerId.setOnClickListener {
            infoUtil.rateApp()
        }
        binding.consentSettings.setOnClickListener {
            // As the drawer's consent row: only an error is shown, as a toast with its message.
            GoogleMobileAdsConsentManager.getInstance(requireContext())
                .showPrivacyOptionsForm(requireActivity()) { formError ->
                    if (formError != null) {
                        Toast.makeText(requireContext(), formError.message, Toast.LENGTH_SHORT).show()
                    }
                }
        }
        // As MainActivity's premium icon.
        binding.premium.setOnClickListener {
            Toast.makeText(requireContext(), "Coming soon...", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lists the system ringtones; Done saves the checked one's Uri where CallActivity reads it
     * (PreferenceSetting.getRingTone). The saved one starts checked.
     */
    private fun ringtonePickerDialog() {
        val titles = ArrayList<String>()
        val uris = ArrayList<String>()
        val ringtoneManager = RingtoneManager(requireActivity())
        // Set before reading the cursor, so only ringtone-type sounds are listed.
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE)
        val cursor = ringtoneManager.cursor
        // titles and uris grow together, so index i in both is the same ringtone; for example, the
        // row at list position 2 saves uris[2].
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX))
            uris.add(ringtoneManager.getRingtoneUri(cursor.position).toString())
        }

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_ringtone_picker_dialog)
        val listView: ListView = dialog.findViewById(R.id.ringtoneListView)
        val btnSave: TextView = dialog.findViewById(R.id.btnSaveRingTone)
        val btnClose: TextView = dialog.findViewById(R.id.btnCloseDialog)

        // Single choice makes checkedItemPosition report the one tapped row, which Done reads.
        listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        listView.adapter =
            ArrayAdapter(requireContext(), R.layout.list_item_ringtone, R.id.text1, titles)
        val savedTone = PreferenceSetting.getRingTone(requireContext())
        // Compares Uri strings. A saved tone that is no longer among the system ringtones gives
        // -1, so no row starts checked.
        val saved = if (savedTone == null) -1 else uris.indexOf(savedTone)
        if (saved >= 0) {
            listView.setItemChecked(saved, true)
            // Scrolls the list so the saved row is visible.
            listView.setSelection(saved)
        }

        btnSave.setOnClickListener {
            val position = listView.checkedItemPosition
            // INVALID_POSITION when no row is checked, for example on first use with nothing
            // saved. Done then only closes the dialog and the stored tone is unchanged.
            if (position != AdapterView.INVALID_POSITION) {
                PreferenceSetting.setRingTone(requireContext(), uris[position])
            }
            dialog.dismiss()
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width, with height wrapping the list; the transparent background above lets the
        // layout's own edges show.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment can outlive its view, for example on the back stack,
        // and must not keep the old views.
        binding = null
    }
}
