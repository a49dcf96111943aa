/*
 * Tests two settings screens against the stub backend's stored settings. For the biometric
 * consent, the centre flag is set, settings is started from home and the consent screen opened.
 * One test turns consent on and sees it saved. The other stops the backend first, so the switch
 * falls back off and a second failed save keeps it off. For guests, the member is made corporate.
 * The test expects the invited guest listed and the share link to open a view intent carrying the
 * invitation.
 */
package settings

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The biometric-data consent and the corporate member's guests, both from the settings menu.
 * (Settings is opened by the Intent that the profile tab's settings icon sends; ProfileTabTest covers the icon.)
 */
@RunWith(AndroidJUnit4::class)
class ConsentAndGuestsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Reads the consent flag from the member's terms under the store's lock; asBoolean throws if
     * the flag is missing.
     */
    private fun biometricConsent(backend: StubBackend) = synchronized(backend.store) {
        backend.store.member("ana@sportclub.test")!!.accounts.first().settings
            .getAsJsonObject("memberPreference").getAsJsonObject("terms").get("isAceptedBiometricLOPD").asBoolean
    }

    /** Logs in with the centre asking for the biometric consent and opens the consent screen. */
    private fun openBiometry(backend: StubBackend): android.app.Activity {
        // Turned on before login so the settings menu includes the biometry entry.
        synchronized(backend.store) {
            backend.store.center(1).settings.getAsJsonObject("centerSettingAndPermission")
                .getAsJsonObject("centerSetting").addProperty("isActiveBiometricLOPD", true)
        }
        val home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        settings.findViewById<View>(R.id.btn_settings_biometry_managment).performClick()
        AppDriver.idle()
        return settings
    }

    @Test
    fun theBiometricConsentIsGivenAtTheBackend() {
        val backend = app.backend
        openBiometry(backend)

        // The first toggleable node is the consent switch on this screen.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onAllNodes(hasText("Save")).onFirst().performClick()

        // takeIf { it } yields null while the stored consent is still false.
        AppDriver.waitFor { biometricConsent(backend).takeIf { it } }
        compose.onAllNodes(isToggleable()).onFirst().assertIsOn()
    }

    @Test
    fun aConsentTheBackendDidNotTakeIsUndone() {
        val backend = app.backend
        openBiometry(backend)
        // Stopped before the switch is touched, so the save that follows cannot reach the backend.
        backend.stop()

        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onAllNodes(hasText("Save")).onFirst().performClick()

        AppDriver.waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        // The tap first turns the switch on; after the failed save it must be off again, so the
        // assertion is retried until it passes.
        AppDriver.waitFor {
            runCatching { compose.onAllNodes(isToggleable()).onFirst().assertIsOff() }.getOrNull()
        }

        // Saving again with nothing changed, and failing again, keeps the saved refusal
        val spinners = { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size }
        val idle = spinners()
        compose.onAllNodes(hasText("Save") and isEnabled()).onFirst().performClick()
        AppDriver.waitFor { spinners().takeIf { it == idle } }
        compose.onAllNodes(isToggleable()).onFirst().assertIsOff()
    }

    @Test
    fun aCorporateMemberSeesGuestsAndSharesTheLink() {
        val backend = app.backend
        // Set before login so the settings menu offers the guests entry.
        synchronized(backend.store) {
            backend.store.member("ana@sportclub.test")!!.accounts.first().settings
                .getAsJsonObject("memberPermission").addProperty("isCorporateMember", true)
        }
        val home = AppDriver.logInToHome()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        settings.findViewById<View>(R.id.btn_settings_users_invited).performClick()

        // The guest who signed up with Ana's invitation, from the backend
        AppDriver.waitFor { compose.onAllNodes(hasText("Iris Pons")).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

        compose.onAllNodes(hasText(settings.getString(R.string.txt_shared_link_register_acciona))).onFirst().performClick()
        val browser = AppDriver.waitFor { shadowOf(settings).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The opened link must end with the member's invitation parameter.
        assertTrue(browser.dataString!!.endsWith("invitation=m501-public"))
    }
}
