/*
 * Logs in and switches to the Marketplace tab before each test, then inspects the shop home's
 * views by their text and the intents its cards start. frames polls through the compose rule,
 * letting frames pass until a lookup returns non-null, because the home's lists fill in after the
 * stub answers. A tap is read back from Robolectric's record of started activities rather than by
 * opening the next screen. Each test therefore checks the target class and the extras it receives.
 */
package shop

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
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
 * The Marketplace tab: the shop home shows the highlighted products, the categories and the
 * recommended products of the stub's catalogue, and its cards open a product or a category.
 * A tall screen, so that the lists lay out all their rows.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1500dp")
class ShopHomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var home: Activity

    @get:Rule(order = 1)
    val app = AppRule()

    @Before
    fun setUp() {
        home = AppDriver.logInToHome()
        compose.onNodeWithText("Marketplace").performClick()
    }

    @Test
    fun theShopHomeShowsItsSectionsAndAHighlightOpensTheProduct() {
        // The categories that have subcategories, recommended products, and the row of highlights
        frames { home.textView("Nutrición") }
        frames { home.textView("Sesión de fisioterapia") }
        // textView returns null when no such view exists, so this asserts that the category is
        // absent. It runs after other sections have appeared, so the home has already loaded.
        assertNull("a category without subcategories is left out", home.textView("Belleza"))
        // Index 1 picks the second node that has a scroll-to-index action. Scrolling it to item 4
        // composes cards that lie beyond the visible part of the row.
        val highlights = compose.onAllNodes(hasScrollToIndexAction())[1]
        highlights.performScrollToIndex(4)
        frames { home.textView("Curso de nutrición deportiva") }

        // Its card is in a highlight (its struck price 39.50 beside 32.00)
        highlights.performScrollToIndex(3)
        val highlight = frames { home.textView("Proteína whey") }
        highlight.clickableParent().performClick()

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ShopProductActivity::class.java.name, intent.component!!.className)
        // getIntExtra returns 0 when the extra is missing, so getting 4 proves the product id was
        // passed.
        assertEquals(4, intent.getIntExtra("idProduct", 0))
    }

    @Test
    fun aCategoryOpensItsProductsWithTheWholeList() {
        frames { home.textView("Nutrición") }!!.clickableParent().performClick()

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CategoriesShopActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(8, (intent.getParcelableExtra<ShopCategoryItemDto>("categorySelected"))!!.id)
        @Suppress("DEPRECATION")
        assertEquals(listOf(3, 8, 131, 132), intent.getParcelableExtra<ShopCategoriesDto>("categories")!!.categories.map { it.id })
    }

    /** Waits for [value], letting frames pass so that Compose and the lists lay out what arrived. */
    private fun <T> frames(value: () -> T?): T = compose.frames(value)
}
