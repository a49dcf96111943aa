/*
 * Opens the shop's Fitness category from the Marketplace tab in setUp and keeps the started
 * activity in category for each test. Views are found by their text inside window decor views and
 * polled through frames, which lets Compose frames pass until the lambda returns non-null.
 * products reads the product names in list order, waiting for an exact count and an optional
 * predicate. fitsTheList checks layout bounds on the phone-width screen, and search types into the
 * search box and sends the search action. Native graphics draws text at its real size, so the
 * width checks are meaningful.
 */
package shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.clickableParent
import testsupport.textView
import testsupport.views
import testsupport.frames
import testsupport.AppRule

/**
 * A category of the shop home: its products paged from the stub's catalogue, sorted by the sort
 * dialog and narrowed by the subcategory filter; a search lists what matches and shows the empty
 * state when nothing does.
 * A phone's width with text drawn at its real size, and a tall screen so that the lists lay out
 * all their rows.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1500dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopCategoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var category: Activity

    /**
     * Together with two more products, these are the only names collect accepts. Prices and labels
     * never enter the list of names.
     */
    private val fitness = listOf("Esterilla de yoga", "Bandas elásticas", "Camiseta técnica", "Comba de velocidad")

    @get:Rule(order = 1)
    val app = AppRule()

    @Before
    fun setUp() {
        val home = AppDriver.logInToHome()
        compose.onNodeWithText("Marketplace").performClick()
        // The category's text view is not clickable itself, so its clickable ancestor takes the
        // click. frames waits until the tab has laid it out.
        frames { home.window.decorView.textView("Fitness") }!!.clickableParent().performClick()
        category = AppDriver.startNext(home)
    }

    @Test
    fun aCategoryListsItsProductsSortedAndFiltered() {
        // Price up by default, then the sort dialog's "high to low"
        assertEquals(listOf("Comba de velocidad", "Bandas elásticas", "Camiseta técnica", "Esterilla de yoga"), products(4))
        // The first row holds two product columns side by side.
        fitsTheList(2)
        category.window.decorView.textView("Sort")!!.performClick()
        dialog("OrderByFragment").textView("Price: high to low")!!.performClick()
        // The old list also has four names, so the predicate waits until the new order has
        // arrived.
        assertEquals(listOf("Esterilla de yoga", "Camiseta técnica", "Bandas elásticas", "Comba de velocidad"), products(4) { it[0] == "Esterilla de yoga" })

        // The filter dialog with the subcategory Ropa
        category.window.decorView.textView("Filter")!!.clickableParent().performClick()
        val filter = dialog("CategoryFilterFragment")
        // The subcategory option can appear after the dialog does, so it is polled as well.
        frames { filter.textView("Ropa") }!!.performClick()
        filter.textView("Apply")!!.performClick()
        assertEquals(listOf("Camiseta técnica"), products(1))
        // The applied subcategory shows as a label on the category screen.
        frames { category.window.decorView.textView("Ropa") }
    }

    @Test
    fun aSearchListsWhatMatchesOrShowsTheEmptyState() {
        products(4)
        search("proteína")
        // The exact-list predicate waits for this result, not merely for any single known name.
        assertEquals(listOf("Proteína whey"), products(1) { it == listOf("Proteína whey") })
        // It is on sale: its price before the discount and its price now
        val prices = views(category.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        // Every shown text is gathered, and some must start with each price formatted by %.2f. For
        // example, 39.5 becomes 39.50 in a locale that uses a decimal point.
        assertTrue(prices.toString(), listOf(39.5, 32.0).all { price -> prices.any { it.startsWith("%.2f".format(price)) } })

        search("botella")
        // No known name means no columns show, so fitsTheList(0) confirms the list is empty on
        // screen as well.
        assertEquals(emptyList<String>(), products(0))
        fitsTheList(0)
        search("club")
        // Six known names match, laid out in two columns.
        products(6)
        fitsTheList(2)

        search("raqueta")
        // products(0) would also pass before the results arrive, so the empty-state text is
        // awaited first.
        frames { category.window.decorView.textView("No products match your search") }
        assertEquals(emptyList<String>(), products(0))
    }

    /** The search box and the product columns shown, [columns] in the first row, end within the list, which is within the screen. */
    private fun fitsTheList(columns: Int) {
        val list = category.findViewById<RecyclerView>(R.id.rv_shop_products)
        // A view's right edge is its window x plus its width; a view at x 16 with width 328 ends
        // at 344.
        val right = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[0] + view.width }
        assertTrue("${right(list)}", right(list) <= category.window.decorView.width)
        val shown = views(list).filter { it.isShown && (it.id == R.id.product_left || it.id == R.id.product_right) }
        // Of the first two columns shown, this counts those sharing the first one's parent, which
        // gives the first row's width in columns. With none shown, firstOrNull is null, no parent
        // equals it, and the count is 0.
        assertEquals(columns, shown.take(2).count { it.parent == shown.firstOrNull()?.parent })
        (shown + category.findViewById<View>(R.id.searchComponent)).forEach { assertTrue("${right(it)} > ${right(list)}", right(it) <= right(list)) }
    }

    private fun search(query: String) {
        val box = category.findViewById<EditText>(R.id.et_search_generic)
        box.setText(query)
        // Setting the text alone does not search. The editor action sends IME_ACTION_SEARCH, as
        // the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The product names of the list in their order, once there are [count] that pass [ready]. */
    private fun products(count: Int, ready: (List<String>) -> Boolean = { true }): List<String> = frames {
        val list = category.findViewById<RecyclerView>(R.id.rv_shop_products)
        val names = mutableListOf<String>()
        // The row that holds the search box lives in the same RecyclerView, so it is skipped.
        for (i in 0 until list.childCount) list.getChildAt(i).takeIf { it.findViewById<View>(R.id.searchComponent) == null }?.collect(names)
        // Returning null until the count and the predicate both match makes frames keep polling.
        names.takeIf { it.size == count && ready(it) }
    }

    private fun View.collect(into: MutableList<String>) {
        // A view that is not VISIBLE is pruned together with its whole subtree.
        if (visibility != View.VISIBLE) return
        if (this is TextView && text.toString() in fitness + listOf("Proteína whey", "Barritas de avena")) into += text.toString()
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).collect(into)
    }

    /** The dialog that the category's list opened under [tag]. */
    private fun dialog(tag: String): View = frames {
        val host = (category as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // The list fragment is the nav host's primary navigation fragment, or its first child
        // fragment when none is set.
        val list: Fragment? = host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.firstOrNull()
        (list?.childFragmentManager?.findFragmentByTag(tag) as DialogFragment?)?.view
    }

    /** Waits for [value], letting frames pass so that the lists lay out what arrived. */
    private fun <T> frames(value: () -> T?): T = compose.frames(value)
}
