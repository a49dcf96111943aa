package shop

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.AppDriver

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

    @Test
    fun aProductShowsItsDetailsAndBuyOpensTheWebShopWithTheToken() {
        val backend = AppDriver.backend()
        val home = AppDriver.logInToHome()
        compose.onNodeWithText("Marketplace").performClick()
        frames { home.textView("Esterilla de yoga") }!!.clickableParent().performClick()

        val product = AppDriver.startNext(home)
        frames { product.textView("Esterilla antideslizante de 6 mm. Producto del club.") }
        // The related products: the other highlight of its category
        frames { product.textView("Bandas elásticas") }

        product.findViewById<View>(R.id.btn_buy_from_web).performClick()

        val web = frames { shadowOf(product).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val token = synchronized(backend.store) { backend.store.shop.customerTokens.getValue(501) }
        assertEquals("https://shop.sportclub.test/product/1?tgauth=$token", web.getStringExtra("URL_CUSTOM"))
    }

    /** Waits for [value], letting frames pass so that Compose and the lists lay out what arrived. */
    private fun <T> frames(value: () -> T?): T = AppDriver.waitFor {
        value() ?: run { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); null }
    }

    private fun Activity.textView(text: String): TextView? = window.decorView.find { it is TextView && it.text.toString() == text } as TextView?

    private fun View.clickableParent(): View {
        var view: View = this
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    private fun View.find(test: (View) -> Boolean): View? {
        if (test(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
        return null
    }
}
