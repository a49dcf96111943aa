/*
 * Checks where the program's start leads. With no saved session, MainActivity ends on the login
 * destination. An access link logs the member in once and starts HomeActivity, and the same link
 * is refused after that. LoginViewModel sends a member with several accounts, none of them
 * default, to the account selector. Activities are built with Robolectric, and the app's objects
 * come from the Koin global context.
 */
package launch

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.repository.LogoutRepository
import com.zalnerix.home.HomeActivity
import org.junit.Rule
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation2.AppScreen
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import launch.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: MainActivity hosts the main graph, whose launch screen checks the saved
 * session and moves on.
 */
@RunWith(AndroidJUnit4::class)
class StartTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // The stub backend reseeded; the member allows notifications when the launch screen asks
    @get:Rule
    val rule = AppRule()

    @Test
    fun withoutSavedSessionTheStartEndsOnTheLogin() {
        // setup() takes the activity through create, start and resume. Idling then lets the launch
        // screen check the session.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.idle()

        // The login destination is read from the NavHostFragment's controller.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.login, host.navController.currentDestination?.id)
    }

    @Test
    fun anAccessLinkLogsTheMemberInOnceThenItsRefusalShowsTheLogin() {
        // Builds MainActivity from a VIEW intent whose query carries the access-link token.
        fun open(token: String) = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sportclub.test/magic-link?token=$token"))).setup().get()
        val main = open("ml-ana-7Qx2")
        // Polls until MainActivity has started another activity, which must be home.
        val home = AppDriver.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)

        // Clearing the preferences drops the saved session, so the second start has to use the
        // link again.
        GlobalContext.get().get<LogoutRepository>().clearPreferences()
        val again = open("ml-ana-7Qx2")
        // The used token is refused, so the start falls back to the login destination and the
        // backend's message is toasted.
        AppDriver.waitFor { AppDriver.host(again).navController.currentDestination?.id?.takeIf { it == R.id.login } }
        assertEquals("This access link is not valid or has already been used", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun severalAccountsWithoutDefaultGoToTheAccountSelector() {
        // The view model gets its "1000" parameter through Koin's parametersOf.
        val viewModel = GlobalContext.get().get<LoginViewModel> { parametersOf("1000") }
        // Two accounts at different centres, with no default among them.
        val accounts = listOf(account(1, "Sport Club Centro"), account(2, "Sport Club Norte"))

        viewModel.handleAccounts(accounts)

        assertEquals(AppScreen.SELECTOR_ACCOUNT, viewModel.loginScreenState.value)
    }

    /**
     * Builds an Account for user 7 whose token comes from the centre; for example, centre 2 gives
     * "token-2". Two-factor is off.
     */
    private fun account(centerId: Int, centerName: String) = Account(
        idUser = 7, name = "Ana", token = "token-$centerId", centerId = centerId, centerName = centerName,
        centerRequired2FA = false, codeLanguage = "es", isEnabled2FA = false,
    )
}
