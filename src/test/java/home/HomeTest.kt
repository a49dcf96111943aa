package home

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.LoginRepository
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.home.HomeActivity
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The logged-in home: with a saved session HomeActivity shows the bottom tabs, and a tap or a
 * NAV_TO_* broadcast from another screen switches the tab.
 */
@RunWith(AndroidJUnit4::class)
class HomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        GlobalContext.get().get<LoginRepository>().saveLoginData(
            Account(
                idUser = 7, name = "Ana", token = "token-1", centerId = 1, centerName = "Sport Club Centro",
                centerRequired2FA = false, codeLanguage = "es", isEnabled2FA = false,
            )
        )
        ActivityScenario.launch(HomeActivity::class.java)
    }

    @Test
    fun theTabsShowAndATapSwitchesTheTab() {
        listOf("Diary", "Center", "Chat", "Marketplace", "Profile").forEach {
            compose.onNodeWithText(it).assertIsDisplayed()
        }
        compose.onNodeWithText("Diary").assertIsSelected()

        compose.onNodeWithText("Chat").performClick()

        compose.onNodeWithText("Chat").assertIsSelected()
        compose.onNodeWithText("Diary").assertIsNotSelected()
    }

    @Test
    fun aNavToShopBroadcastOpensTheMarketplaceTab() {
        compose.waitForIdle()
        ApplicationProvider.getApplicationContext<android.app.Application>()
            .sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))

        compose.onNodeWithText("Marketplace").assertIsSelected()
    }
}
