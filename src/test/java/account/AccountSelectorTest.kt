/*
 * Drives the real login screen under Robolectric into the account selector, picks a centre and
 * checks both the screen and the stub backend's store: which activity starts, which centre the
 * repositories keep and which account the new token's session belongs to. Each test logs in
 * through AppDriver, waits for the selector destination and then either taps the row itself or
 * uses chooseAccount. The store is always read inside synchronized(backend.store).
 */
package account

import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.CentersRepository
import app.repository.LoginRepository
import com.proyecto.sportclub.custom.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.login.fragment.AccountSelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.AccountEndpoints
import testsupport.AppDriver
import testsupport.AppDriver.chooseAccount
import testsupport.AppDriver.host
import testsupport.AppDriver.logIn
import testsupport.AppDriver.startOnLogin
import testsupport.AppDriver.waitFor
import testsupport.layOut
import testsupport.AppRule
import testsupport.text
import org.robolectric.shadows.ShadowToast
import android.widget.RadioButton
import android.widget.TextView

/**
 * A member with a profile in two centres (luis@, stubs/seed.json) chooses one of them after the
 * login and lands on home in that centre; with 2FA (iris@) the choice asks for the code first.
 */
@RunWith(AndroidJUnit4::class)
class AccountSelectorTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * order = 1 makes AppRule the inner rule, so it is applied after the compose rule and torn
     * down before it.
     */
    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Test
    fun aMemberWithTwoCentresChoosesOneAndLandsOnHome() {
        val activity = startOnLogin()
        logIn(activity, "luis@sportclub.test", "Luis.2024")

        // The block gives null until the current destination is the selector, so waitFor keeps
        // retrying until the login has navigated there.
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.selectorAccount } }
        val fragment = waitFor { host(activity).childFragmentManager.primaryNavigationFragment as? AccountSelectorFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_account_selector)
        // RecyclerView only hands out view holders for rows it has laid out, so the list is laid
        // out before any row is looked up.
        layOut(list)
        // The header and one row per centre
        assertEquals(3, list.adapter!!.itemCount)
        // Position 2 is the second centre, after the header at 0 and the first centre at 1.
        val row = waitFor { list.findViewHolderForAdapterPosition(2)?.itemView }
        assertEquals("Sport Club Norte", row.findViewById<TextView>(R.id.tv_login_name_center_account_selector).text.toString())

        val button = fragment.requireView().findViewById<View>(R.id.button_account_selector_continue)
        // Continue stays disabled until a row is chosen; the tap on the row's click area turns it
        // on.
        assertFalse(button.isEnabled)
        row.findViewById<View>(R.id.item_login_click_account_selector).performClick()
        assertTrue(button.isEnabled)
        // The chosen row shows its radio checked
        layOut(list)
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(2)?.itemView }.findViewById<RadioButton>(R.id.rb_account_selector).isChecked)
        button.performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        // The centres repository keeps the chosen row's centre, id 2.
        assertEquals(2, GlobalContext.get().get<CentersRepository>().getCenterId().toInt())
        val token = GlobalContext.get().get<LoginRepository>().getToken()
        // The store maps each token to an account id, so the new token must belong to the account
        // 502 profile of that centre.
        assertEquals(502, synchronized(backend.store) { backend.store.sessions[token] })
    }

    /** A centre's login that the backend refuses (Luis's session there closed) is told, and he stays on the selector. */
    @Test
    fun aRefusedAccountLoginIsTold() {
        val activity = startOnLogin()
        logIn(activity, "luis@sportclub.test", "Luis.2024")
        waitFor { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.selectorAccount } }
        // Every session of account 502 is closed before the choice, so the centre login that
        // follows is refused by the backend.
        synchronized(backend.store) { backend.store.sessionsOf(502).forEach { backend.store.closeSession(it) } }

        chooseAccount(activity, 2)

        // runCatching turns a toast that never comes into null, so the assertion below fails with
        // its own message instead of a waitFor error.
        val toast = runCatching { waitFor { ShadowToast.getTextOfLatestToast() } }.getOrNull()
        assertEquals("A refused login is told", text(R.string.txt_generic_error_message), toast)
        assertEquals(R.id.selectorAccount, host(activity).navController.currentDestination?.id)
    }

    /** A profile with 2FA (iris@) asks for the authenticator's code when its centre is chosen. */
    @Test
    fun choosingAnAccountWith2FAAsksForTheCode() {
        val activity = startOnLogin()
        logIn(activity, "iris@sportclub.test", "Iris.2024")

        chooseAccount(activity, 2)

        waitFor { runCatching { compose.onNodeWithText("Confirm").assertExists() }.getOrNull() }
        // The authenticator secret of account 507 is read under the store's lock.
        val secret = synchronized(backend.store) { backend.store.account(507)!!.totpSecret!! }
        compose.onAllNodes(hasSetTextAction()).onFirst()
            .performTextInput(AccountEndpoints.totp(secret, System.currentTimeMillis() / 30_000))
        compose.onNodeWithText("Confirm").performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertEquals(2, GlobalContext.get().get<CentersRepository>().getCenterId().toInt())
        val token = GlobalContext.get().get<LoginRepository>().getToken()
        assertEquals(507, synchronized(backend.store) { backend.store.sessions[token] })
    }
}
