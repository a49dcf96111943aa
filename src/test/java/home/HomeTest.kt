/*
 * Checks the logged-in home's bottom tab bar: which tabs show, what colour lies behind them, which
 * tab is selected, and how a tap or an app-wide broadcast changes the selection. The member is
 * logged in before every test, the Compose rule drives home's frames, and AppRule runs inside it
 * to reseed the backend.
 */
package home

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The logged-in home: after the login HomeActivity shows the bottom tabs, and a tap or a
 * NAV_TO_* broadcast from another screen switches the tab.
 */
@RunWith(AndroidJUnit4::class)
class HomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    @Before
    fun setUp() {
        // Every test starts on home with the seeded member logged in.
        AppDriver.logInToHome()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabsShowAndATapSwitchesTheTab() {
        listOf("Diary", "Center", "Chat", "Marketplace", "Profile").forEach {
            compose.onNodeWithText(it).assertIsDisplayed()
        }
        // The bar has no colour of its own: the tabs lie on the screen's light background
        val bar = compose.onNodeWithText("Profile").captureToImage().toPixelMap()[1, 1]
        // All three channels above 0.9 means the colour is close to white. The message prints the
        // colour if the check fails.
        assertTrue(bar.toString(), listOf(bar.red, bar.green, bar.blue).all { it > 0.9f })
        compose.onNodeWithText("Diary").assertIsSelected()

        compose.onNodeWithText("Chat").performClick()

        compose.onNodeWithText("Chat").assertIsSelected()
        compose.onNodeWithText("Diary").assertIsNotSelected()
    }

    @Test
    fun aNavToShopBroadcastOpensTheMarketplaceTab() {
        // Lets home settle before the broadcast is sent.
        compose.waitForIdle()
        ApplicationProvider.getApplicationContext<android.app.Application>()
            .sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))

        // The broadcast alone moves the selection to the Marketplace tab.
        compose.onNodeWithText("Marketplace").assertIsSelected()
    }
}
