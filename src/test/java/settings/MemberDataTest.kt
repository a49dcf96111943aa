/*
 * Drives the member-data entries of settings under Robolectric against a stub backend. Each test
 * logs in with AppDriver, starts SettingsActivity from home with an Intent, taps views by id and
 * then waits for a toast or a started activity. Results are read in two places: the backend's
 * store, always under its lock, and the access token held by the Koin-provided LoginPreferences.
 * Both deletion tests take the same two steps, the delete button and then the Yes of the
 * ResultScreenFragment that question finds. The refused case stops the backend between those
 * steps, so only the final deletion request fails.
 */
package settings

import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.ResultScreenFragment
import app.preferences.LoginPreferences
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppRule
import testsupport.fragments
import testsupport.waitForHomeAd

/**
 * The member's data at the club: download it (the backend sends it by e-mail) and delete the
 * account, after which the session is gone and the program is back at login.
 * (Settings is opened by the Intent that the profile tab's settings icon sends; ProfileTabTest covers the icon.)
 */
@RunWith(AndroidJUnit4::class)
class MemberDataTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Rules with no order take JUnit's default of -1, so the compose rule wraps AppRule: the app
     * starts after it and is torn down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Login goes through the home screen and waits for its ad before settings is started from
     * home; the returned activity is the one every view lookup below searches.
     */
    private fun openSettings(): android.app.Activity {
        val home = AppDriver.logInToHome()
        compose.waitForHomeAd()
        return AppDriver.start(Intent(home, SettingsActivity::class.java))
    }

    /**
     * Null when the fragment manager holds no ResultScreenFragment, and also when it holds more
     * than one, because singleOrNull returns null in both cases.
     */
    private fun question(settings: android.app.Activity) =
        fragments((settings as AppCompatActivity).supportFragmentManager).filterIsInstance<ResultScreenFragment>().singleOrNull()

    @Test
    fun downloadMyDataSendsItToTheMembersEmail() {
        val backend = app.backend
        val settings = openSettings()

        // The lookups after idle expect the download screen opened by this tap to be in the view
        // tree already.
        settings.findViewById<View>(R.id.btn_settings_data_download).performClick()
        AppDriver.idle()
        // The confirm button is looked up by position, not by id: it is taken as the last child of
        // the message text's parent.
        settings.findViewById<View>(R.id.tv_settings_data_download_generic_text_message).let { assertNotNull(it) }
        (settings.findViewById<View>(R.id.tv_settings_data_download_generic_text_message).parent as android.view.ViewGroup)
            .let { it.getChildAt(it.childCount - 1) }.performClick()

        // waitFor keeps polling until its block returns non-null, so the wait ends only when the
        // latest toast is the download-requested text; an earlier toast does not end it.
        AppDriver.waitFor {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == settings.getString(R.string.txt_data_download_requested) }
        }
        // A list holding only the seed member's e-mail means exactly one download request reached
        // the backend, and it was for this member.
        assertEquals(listOf("ana@sportclub.test"), synchronized(backend.store) { backend.store.dataDownloads.toList() })
    }

    @Test
    fun deleteMyAccountClearsTheSessionAndGoesBackToLogin() {
        val backend = app.backend
        val settings = openSettings()
        // The token is read before the deletion, so it can serve afterwards as the session key to
        // look for at the backend.
        val token = GlobalContext.get().get<LoginPreferences>().getAccessToken()

        settings.findViewById<View>(R.id.btn_settings_delete_account).performClick()
        AppDriver.idle()
        // The delete button is the first child of layout_button_delete_account.
        val deleteButton = settings.findViewById<android.view.ViewGroup>(R.id.layout_button_delete_account).getChildAt(0)
        deleteButton.performClick()
        AppDriver.idle()

        // The first tap only asks; Yes deletes
        val question = question(settings)
        assertNotNull("The first tap asks before deleting", question)
        // The member must still exist while the question is open, which shows that the first tap
        // sends nothing.
        assertNotNull("Nothing is deleted before Yes", synchronized(backend.store) { backend.store.member("ana@sportclub.test") })
        // item_button_text_button on the question's view is its Yes.
        question!!.requireView().findViewById<View>(R.id.item_button_text_button).performClick()

        // Each nextStartedActivity read removes that intent, and takeIf turns any activity other
        // than MainActivity into null, so the wait continues until login is started.
        val login = AppDriver.waitFor { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        assertNotNull(login)
        // Both the member record and the token's session must be gone from the store.
        assertNull(synchronized(backend.store) { backend.store.member("ana@sportclub.test") })
        assertTrue(synchronized(backend.store) { token !in backend.store.sessions })
        assertEquals("", GlobalContext.get().get<LoginPreferences>().getAccessToken())
    }

    @Test
    fun aDeletionTheBackendRefusesKeepsTheMemberSignedIn() {
        val backend = app.backend
        val settings = openSettings()
        val token = GlobalContext.get().get<LoginPreferences>().getAccessToken()
        settings.findViewById<View>(R.id.btn_settings_delete_account).performClick()
        AppDriver.idle()
        // The backend is stopped after the delete screen is open and before the taps, so the
        // screen loads normally and only the deletion call fails.
        backend.stop()

        settings.findViewById<android.view.ViewGroup>(R.id.layout_button_delete_account).getChildAt(0).performClick()
        AppDriver.idle()
        question(settings)!!.requireView().findViewById<View>(R.id.item_button_text_button).performClick()

        // The generic error toast marks the failed deletion; the token is compared only after it
        // appears.
        AppDriver.waitFor {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == settings.getString(R.string.txt_generic_error_message) }
        }
        // An unchanged token shows the device kept its session.
        assertEquals(token, GlobalContext.get().get<LoginPreferences>().getAccessToken())
    }
}
