/*
 * Logs in, opens a product from the Marketplace tab, checks the product screen's texts and taps
 * its buy button. The button must start the web view activity with a URL_CUSTOM extra: the
 * product's web address with the stub's customer token for account 501 added as tgauth. frames
 * waits for each lookup, because the product page fills in after its calls return.
 */
package shop

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.clickableParent
import testsupport.textView
import testsupport.frames
import testsupport.AppRule

/**
 * A product's page from the shop home: its details and related products, and Buy opening the
 * product's page of the web shop in the app's web view with the member's customer token.
 * A tall screen, so that the lists lay out all their rows.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1500dp")
class ShopProductTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    @Test
    fun aProductShowsItsDetailsAndBuyOpensTheWebShopWithTheToken() {
        val backend = app.backend
        val home = AppDriver.logInToHome()
        compose.onNodeWithText("Marketplace").performClick()
        // The card text is not clickable, so its clickable ancestor opens the product screen that
        // startNext picks up.
        frames { home.textView("Esterilla de yoga") }!!.clickableParent().performClick()

        val product = AppDriver.startNext(home)
        frames { product.textView("Esterilla antideslizante de 6 mm. Producto del club.") }
        // The related products: the other highlight of its category
        frames { product.textView("Bandas elásticas") }

        product.findViewById<View>(R.id.btn_buy_from_web).performClick()

        // The start is recorded only after the tap's work has run, so it is polled rather than
        // read once.
        val web = frames { shadowOf(product).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The token is read while holding the store's monitor. getValue throws if no token exists
        // for account 501.
        val token = synchronized(backend.store) { backend.store.shop.customerTokens.getValue(501) }
        assertEquals("https://shop.sportclub.test/product/1?tgauth=$token", web.getStringExtra("URL_CUSTOM"))
    }

    /** Waits for [value], letting frames pass so that Compose and the lists lay out what arrived. */
    private fun <T> frames(value: () -> T?): T = compose.frames(value)
}
