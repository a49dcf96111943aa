package launch

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation2.AppScreen
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import launch.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/**
 * The program's start: MainActivity hosts the main graph, whose launch screen checks the saved
 * session and moves on.
 */
@RunWith(AndroidJUnit4::class)
class StartTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // The member allows notifications when the launch screen asks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun withoutSavedSessionTheStartEndsOnTheLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.login, host.navController.currentDestination?.id)
    }

    @Test
    fun severalAccountsWithoutDefaultGoToTheAccountSelector() {
        val viewModel = GlobalContext.get().get<LoginViewModel> { parametersOf("1000") }
        val accounts = listOf(account(1, "Sport Club Centro"), account(2, "Sport Club Norte"))

        viewModel.handleAccounts(accounts)

        assertEquals(AppScreen.SELECTOR_ACCOUNT, viewModel.loginScreenState.value)
    }

    private fun account(centerId: Int, centerName: String) = Account(
        idUser = 7, name = "Ana", token = "token-$centerId", centerId = centerId, centerName = centerName,
        centerRequired2FA = false, codeLanguage = "es", isEnabled2FA = false,
    )
}
