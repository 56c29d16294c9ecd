/*
 * Robolectric tests for LanguagesActivity. On open, the checked radio button follows the stored
 * selectedLanguage preference. Done saves the language code through PrefUtil, sets both the JVM
 * default locale and the activity's configuration locale, and shows a toast. It then starts
 * Onboarding1, or MainActivity when the fromSettingsmove extra is true. The default locale is
 * process-wide, so it is captured when the test instance is created and restored after each test.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import org.robolectric.RuntimeEnvironment
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguagesActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for every test, so this value is read before that test changes
     * the default.
     */
    private val original = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(original)

    private fun open(intent: Intent = Intent(app, LanguagesActivity::class.java)) =
        Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()

    @Test
    fun doneSavesAppliesAndMovesOn() {
        // Seeding "ar" before opening checks that the screen shows the stored choice before any
        // click.
        PrefUtil(app).setString("selectedLanguage", "ar")
        val first = open()
        assertTrue(first.findViewById<RadioButton>(R.id.arabicLang).isChecked)
        first.findViewById<RadioButton>(R.id.hindiLang).performClick()
        first.findViewById<android.view.View>(R.id.btnDone).performClick()
        assertEquals("hi", PrefUtil(app).getString("selectedLanguage"))
        assertEquals("hi", Locale.getDefault().language)
        assertEquals("hi", first.resources.configuration.locales[0].language)
        assertEquals("Hindi language selected", ShadowToast.getTextOfLatestToast())
        assertEquals(Onboarding1::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        // isFinishing confirms the activity closed itself after starting onboarding.
        assertTrue(first.isFinishing)

        // From the drawer or settings, Done returns to the main screen.
        val fromSettings = open(Intent(app, LanguagesActivity::class.java).putExtra("fromSettingsmove", true))
        fromSettings.findViewById<android.view.View>(R.id.btnDone).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(fromSettings).nextStartedActivity.component?.className)
    }

    @Test
    fun eachRadioMapsToItsLanguageCodeBothWays() {
        val codes = mapOf(R.id.englishLang to "en", R.id.hindiLang to "hi", R.id.urduLang to "ur",
            R.id.arabicLang to "ar", R.id.bangaliLang to "bn")
        // Each pass saves through one fresh activity and then opens a second one. The second
        // checks that the saved code maps back to the same radio, e.g. "bn" checks bangaliLang
        // again.
        for ((radio, code) in codes) {
            val picked = open()
            picked.findViewById<RadioButton>(radio).performClick()
            picked.findViewById<android.view.View>(R.id.btnDone).performClick()
            assertEquals(code, PrefUtil(app).getString("selectedLanguage"))
            assertEquals(radio, open().findViewById<RadioGroup>(R.id.languageRadioGroup).checkedRadioButtonId)
        }
    }
}
