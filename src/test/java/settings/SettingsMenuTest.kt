/*
 * Logs in, opens SettingsActivity with an Intent and taps the reading entries by id. Terms and
 * privacy replace the menu inside the same activity, so each screen's title is read from
 * tv_settings_generic_text_message, and the back dispatcher returns to the menu between the two.
 * The FAQ entry and btn_torviren start other activities; their intents are read from the
 * Robolectric shadow, and those activities are not run.
 */
package settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The settings menu's reading entries: the terms of use and the privacy policy open their text
 * screens, the FAQ opens the centre's public page in the browser.
 * (Settings is opened by the Intent that the profile tab's settings icon sends; ProfileTabTest covers the icon.)
 */
@RunWith(AndroidJUnit4::class)
class SettingsMenuTest {

    /** Home, on the way to settings, is Compose: the rule ends its frames with the test. */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 places AppRule inside the compose rule, which has the default order.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    private fun openSettings(): android.app.Activity {
        val home = AppDriver.logInToHome()
        return AppDriver.start(Intent(home, SettingsActivity::class.java))
    }

    @Test
    fun termsAndPrivacyOpenTheirTexts() {
        val settings = openSettings()

        settings.findViewById<View>(R.id.btn_settings_terms_of_use).performClick()
        AppDriver.idle()
        // The text screen shows the entry's own button label as its title.
        assertEquals(
            settings.getString(R.string.btn_txt_terms_of_use),
            settings.findViewById<TextView>(R.id.tv_settings_generic_text_message).text.toString()
        )
        (settings as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()

        settings.findViewById<View>(R.id.btn_settings_privacy_policy).performClick()
        AppDriver.idle()
        assertEquals(
            settings.getString(R.string.btn_txt_privacy_policy),
            settings.findViewById<TextView>(R.id.tv_settings_generic_text_message).text.toString()
        )
    }

    @Test
    fun faqOpensTheCentresPublicPage() {
        val settings = openSettings()

        settings.findViewById<View>(R.id.btn_settings_frecuent_questions).performClick()

        // Robolectric records the browser intent and does not open anything.
        val browser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://127.0.0.1:47801/easy/faq.html", browser.dataString)
    }

    @Test
    fun twoFactorEntryOpensItsSetUp() {
        val settings = openSettings()

        // The started intent names its target by a class-name string, and it is compared as that
        // string.
        settings.findViewById<View>(R.id.btn_torviren).performClick()

        assertEquals(
            "com.zalnerix.authentication2fa.ui.activities.SettingsAuthValidatorActivity",
            shadowOf(settings).nextStartedActivity.component!!.className
        )
    }
}
