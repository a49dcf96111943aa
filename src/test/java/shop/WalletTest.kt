/*
 * Before each test, turns on the centre's rewards and premium permissions in the stub. After
 * logging in, it starts the wallet activity by its class name. Only the plans test also sets the
 * member's own premium flag, so the other test, which lacks it, sees only the points. waitForText
 * always passes clock = true, and started activities are read from Robolectric's record.
 */
package shop

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.waitForText
import testsupport.AppRule

/**
 * The wallet: the loyalty points, and "Plans & credits" with the member's credits
 * and plan when both her centre and she have the premium service.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1500dp")
class WalletTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()
    private val backend get() = app.backend

    @Before
    fun setUp() {
        // The JSON objects are edited in place before login, so these flags are already set when
        // the app first loads the centre.
        backend.store.centers.getValue(1).settings.getAsJsonObject("centerSettingAndPermission")
            .getAsJsonObject("centerPermission").apply {
                addProperty("isActiveRewardForMembers", true)
                addProperty("isActivePremium", true)
            }
    }

    private fun waitForText(text: String) = compose.waitForText(text, clock = true)

    /**
     * The member is found by email, and the first account's settings carry the member permissions.
     * first throws if no member has that email.
     */
    private fun ana() = backend.store.members.first { it.email == "ana@sportclub.test" }.accounts[0]

    // Nothing in the app starts WalletComposeActivity (no Intent, manifest filter, graph or link names
    // it; the home's wallet button opens the shop's wallet tab, the profile's a web page): by its name
    private fun openWallet() = AppDriver.logInToHome().let { home ->
        AppDriver.start(Intent().setClassName(home, "com.zalnerix.wallet.activity.WalletComposeActivity"))
    }

    @Test
    fun thePlansAndCreditsShowMyCreditsAndPlanAndOpenThePlansPage() {
        // The flag is set on the member's account before the wallet opens, so both the centre's
        // and the member's premium permissions hold.
        ana().settings.getAsJsonObject("memberPermission").addProperty("isActiveServicePremiun", true)
        val wallet = openWallet()
        // The loyalty points come first
        waitForText("1200")

        waitForText("Plans & credits").performClick()
        waitForText("12")
        waitForText("Plan Premium")
        waitForText("Acceso ilimitado")
        waitForText("Plans and credits").performClick()

        val web = AppDriver.waitFor { shadowOf(wallet).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("URL_CUSTOM")!!
        // Only the centre query parameter is checked, so the rest of the address may differ.
        assertTrue(url, url.contains("center=1"))
    }

    @Test
    fun aMemberWithoutThePremiumServiceSeesOnlyThePoints() {
        openWallet()
        waitForText("1200")
        // This runs after 1200 has shown, so a count of zero means the entry is absent from a
        // screen that has loaded.
        compose.onAllNodesWithText("Plans & credits").assertCountEquals(0)
    }
}
