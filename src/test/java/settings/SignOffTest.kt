/*
 * Logs in with AppDriver, opens SettingsActivity with an Intent and taps its sign-off button. Each
 * test then checks three places: the stub backend's session store, the access token in the
 * Koin-provided LoginPreferences, and what the settings activity started and whether it is
 * finishing. The failing case stops the backend after settings is open and waits for the loading
 * overlay to hide before it checks that nothing changed.
 */
package settings

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.preferences.LoginPreferences
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.waitForHomeAd

/**
 * Sign off from the settings menu: the backend closes the session, this device forgets it and the
 * program goes back to login; a logout that does not reach the backend keeps the member signed in.
 * (Settings is opened by an Intent: the profile tab and NavActionHandler routes are not in the build yet.)
 */
@RunWith(AndroidJUnit4::class)
class SignOffTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Order 1 puts AppRule inside the compose rule, so the app is set up after Compose and torn
     * down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Read fresh from LoginPreferences on every call, so the value before sign-off and the value
     * after it can be compared.
     */
    private fun token() = GlobalContext.get().get<LoginPreferences>().getAccessToken()

    @Test
    fun signOffClosesTheSessionAndGoesBackToLogin() {
        val backend = app.backend
        val home = AppDriver.logInToHome()
        compose.waitForHomeAd()
        val token = token()
        // Precondition: the session exists at the backend, so its absence afterwards comes from
        // the logout.
        assertTrue(synchronized(backend.store) { token in backend.store.sessions })
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))

        settings.findViewById<android.view.View>(R.id.btn_settings_sign_off).performClick()

        // The activity that settings started next, run by AppDriver, must be MainActivity.
        val login = AppDriver.startNext(settings)
        assertTrue(login is MainActivity)
        assertTrue(settings.isFinishing)
        assertFalse(synchronized(backend.store) { token in backend.store.sessions })
        assertEquals("", token())
    }

    @Test
    fun aLogoutThatCannotReachTheBackendKeepsTheMemberSignedIn() {
        val backend = app.backend
        val home = AppDriver.logInToHome()
        val token = token()
        val settings = AppDriver.start(Intent(home, SettingsActivity::class.java))
        // The backend cannot be reached, so the logout fails
        backend.stop()

        settings.findViewById<android.view.View>(R.id.btn_settings_sign_off).performClick()

        // The loading overlay returning to GONE marks the end of the failed call; only then are
        // the started activity and the token checked.
        AppDriver.waitFor { settings.findViewById<android.view.View>(R.id.frame_loading).takeIf { it.visibility == android.view.View.GONE } }
        // Null means settings started no activity, so the member stayed in settings.
        assertNull(shadowOf(settings).nextStartedActivity)
        assertFalse(settings.isFinishing)
        assertEquals(token, token())
    }
}
