/*
 * Opens the scale set-up form after turning on the centre's isActiveBtScale permission in the
 * store, then fills or reads its fields by id and taps the save button found by position.
 * personalData copies the member's stored JSON under the store's lock, and a save is detected by
 * polling that copy until the new height appears. A refused height is checked in two ways: the
 * HEIGHT_DIALOG_OBLIGATION dialog in the host fragment's child manager, and the stored height
 * still at its seed value. A centre whose centimetersText is in switches the form to feet and inch
 * fields, which are saved and shown again through the same path.
 */
package settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.textView

/**
 * The settings menu's scale set-up, shown for a centre with the Bluetooth scale: the member's date of birth, height,
 * gender and activity level, saved to the backend; a height out of the scale's range is refused with its dialog.
 */
@RunWith(AndroidJUnit4::class)
class ScaleSetUpTest {

    /** Home, on the way to settings, is Compose: the rule ends its frames with the test. */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts AppRule inside the compose rule, so the app starts after it and stops before
     * it.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * deepCopy gives a snapshot taken under the lock, so the caller can read it after the lock is
     * released without seeing later writes.
     */
    private fun personalData(backend: StubBackend) = synchronized(backend.store) {
        backend.store.member("ana@sportclub.test")!!.accounts.first().settings.getAsJsonObject("personalData").deepCopy()
    }

    private fun openScaleSetUp(backend: StubBackend): FragmentActivity {
        // Set before login, so everything the app reads about the centre from then on has the
        // scale enabled.
        synchronized(backend.store) {
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerPermission").addProperty("isActiveBtScale", true)
        }
        val home = AppDriver.logInToHome()
        // The cast is needed because the dialog lookups use supportFragmentManager.
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java)) as FragmentActivity
        settings.findViewById<View>(R.id.btn_settings_bascule_config).performClick()
        AppDriver.idle()
        return settings
    }

    /** The form's button, below its last field. */
    private fun saveButton(settings: FragmentActivity): View =
        (settings.findViewById<View>(R.id.ly_imperial_height).parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    @Test
    fun theScaleDataAreShownAndSaved() {
        val backend = app.backend
        val settings = openScaleSetUp(backend)

        // Ana's stored data fill the form, her gender (1) as a woman
        assertTrue(settings.findViewById<EditText>(R.id.et_settings_bascule_date_information).text.contains("1990"))
        val height = settings.findViewById<EditText>(R.id.et_settings_bascule_height_internacional_information)
        assertEquals("168", height.text.toString())
        // Gender and activity level read below their label, in boxes as tall as the height's
        val heightBox = settings.findViewById<TextInputLayout>(R.id.et_settings_bascule_height_layout_internacional)
        // Each dropdown's TextInputLayout must be at least as tall as the height box and place its
        // text at least as low, which leaves room for the label above the value.
        for (box in listOf(R.id.spinner_gender_dropdown, R.id.spinner_activity_level_dropdown).map { settings.findViewById<TextInputLayout>(it) }) {
            assertTrue("${box.hint}: ${box.height}px tall, value ${box.editText!!.paddingTop}px from its top",
                box.height >= heightBox.height && box.editText!!.paddingTop >= heightBox.editText!!.paddingTop)
        }
        val save = saveButton(settings)
        assertEquals("Woman", settings.findViewById<AutoCompleteTextView>(R.id.spinner_gender).text.toString())
        assertTrue(save.isEnabled)

        // 172 is inside the scale's range, so the save goes through.
        height.setText("172")
        save.performClick()
        // Once the new height is stored, the other fields are checked as kept: gender 1, the seed
        // birth date in ISO form and activity level 2.
        AppDriver.waitFor { personalData(backend).takeIf { it.get("height").asInt == 172 } }
        val saved = personalData(backend)
        assertEquals(1, saved.get("gender").asInt)
        assertEquals("1990-04-12", saved.get("birthdate").asString)
        assertEquals(2, saved.get("activityLevel").asInt)
        // Back on the menu
        AppDriver.waitFor { settings.findViewById<View>(R.id.btn_settings_bascule_config) }
    }

    @Test
    fun aHeightOutOfTheScalesRangeIsRefused() {
        val backend = app.backend
        val settings = openScaleSetUp(backend)
        val gender = settings.findViewById<AutoCompleteTextView>(R.id.spinner_gender)
        // The dropdown's item listener is called directly for position 0, as a tap on its first
        // gender would call it.
        gender.onItemClickListener.onItemClick(null, gender, 0, 0)

        // 90 cm is below the scale's lower limit, which the inch centre reports as 3 ft 3 in: 39
        // in, about 99 cm.
        settings.findViewById<EditText>(R.id.et_settings_bascule_height_internacional_information).setText("90")
        saveButton(settings).performClick()
        AppDriver.idle()

        // The dialog is held by the child fragment manager of the first fragment in settings.
        val host = settings.supportFragmentManager.fragments.first()
        assertNotNull(host.childFragmentManager.findFragmentByTag("HEIGHT_DIALOG_OBLIGATION"))
        // The height is still the seed value of 168, so the refused value was never sent.
        assertEquals(168, personalData(backend).get("height").asInt)
    }

    @Test
    fun feetAndInchesAreSavedAsTheirSumAndShownAgain() {
        val backend = app.backend
        synchronized(backend.store) {
            // Only the label of the height unit changes; the stored value stays in centimetres.
            backend.store.center(1).settings.getAsJsonObject("regionalConfiguration").addProperty("centimetersText", "in")
        }
        val settings = openScaleSetUp(backend)
        val gender = settings.findViewById<AutoCompleteTextView>(R.id.spinner_gender)
        gender.onItemClickListener.onItemClick(null, gender, 0, 0)
        settings.findViewById<EditText>(R.id.et_settings_bascule_height_feet_information).setText("5")
        settings.findViewById<EditText>(R.id.et_settings_bascule_height_inches_information).setText("10")
        // The stored height is polled for 178: 70 in × 2.54 = 177.8 cm, kept as the whole number
        // 178.
        saveButton(settings).performClick()
        // 5 ft 10 in make 70 inches
        AppDriver.waitFor { personalData(backend).takeIf { it.get("height").asInt == 178 } }

        // Opened again, the stored height reads as the same feet and inches
        AppDriver.waitFor { settings.findViewById<View>(R.id.btn_settings_bascule_config) }.performClick()
        // ifEmpty turns an empty field into null, so the wait lasts until the reopened form has
        // filled the inches field from the stored 178.
        val inches = AppDriver.waitFor {
            settings.findViewById<EditText>(R.id.et_settings_bascule_height_inches_information)?.text?.toString()?.ifEmpty { null }
        }
        // The stored 178 cm converts back to the same 5 ft 10 in that was entered.
        assertEquals("5 ft 10 in", "${settings.findViewById<EditText>(R.id.et_settings_bascule_height_feet_information).text} ft $inches in")

        // Too short: the dialog gives the scale's limits in feet and inches
        settings.findViewById<EditText>(R.id.et_settings_bascule_height_feet_information).setText("2")
        saveButton(settings).performClick()
        AppDriver.idle()
        val dialog = settings.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("HEIGHT_DIALOG_OBLIGATION") as DialogFragment
        assertNotNull(dialog.requireDialog().window!!.decorView.textView("Enter a height between 3 ft 3 in and 8 ft 2 in."))
    }
}
