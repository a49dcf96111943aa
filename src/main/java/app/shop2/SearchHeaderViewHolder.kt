/*
 * Runs the shop list header: category tabs, a search box, the current sort and filters, and
 * buttons that open the sort and filter dialogs. Text of three or more characters is stored in
 * categorySelected.typeAdapter as a search and switches the header to its results layout. It is
 * submitted to the delegate after one second with no typing, or at once through the keyboard's
 * search action. Clearing the box returns to product mode and submits an empty query. Because the
 * holder is reused, bind picks the layout from typeAdapter and restores views that
 * showSearchResults hid.
 */
package app.shop2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.HeaderCategoryShopBinding
import app.shop.filter.CategoryFilterFragment
import app.shop.filter.OrderByFragment
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportclub.custom.R
import app.config.SortOrder
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum
import java.util.Timer

internal class SearchHeaderViewHolder(
    private val binding: HeaderCategoryShopBinding,
    val headerShopDelegate: ShopHeaderDelegate,
    private val categorySelected: CategorySelectedProperties,
    private val categories: ShopCategoriesDto,
    private val listenerOrderBy: OrderByFragment.SortSelectionListener,
    private val listenerFilterBy: CategoryFilterFragment.FilterCallback,
    private val childFragmentManager: FragmentManager,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending debounce for the search; every keystroke cancels it, and a long enough text
     * schedules a new one.
     */
    private var searchTimer: Timer? = null

    private var isSearching: Boolean = true

    fun resetSearchHint() {
        binding.searchBox.setHint(binding.root.context.getString(R.string.txt_search))
        binding.tabs.visibility = View.VISIBLE
        // Switching back to GETPRODUCTS with an empty query makes the next bind show the category
        // layout.
        categorySelected.typeAdapter = ModeShopAdapterTypeEnum.GETPRODUCTS to ""
    }

    /**
     * Hides the tabs, sort, highlights and filter check box, turns the title label into the reset
     * button and shows the query in the filter line.
     */
    fun showSearchResults() {
        binding.tabs.visibility = View.GONE
        binding.sortedName.visibility = View.GONE
        binding.sortedForTitle.visibility = View.GONE
        binding.subtitleLabel.visibility = View.GONE
        binding.includedFilter.checkBox.visibility = View.GONE
        binding.highlightsList.visibility = View.GONE
        binding.highlightsTitle.visibility = View.GONE
        binding.filtersContainer.visibility = View.VISIBLE
        binding.titleLabel.text = binding.root.context.getString(R.string.btn_txt_reset)
        binding.filterByTitle.text =
            binding.root.context.getString(R.string.txt_shop_results_search)
        // Puts the cursor after the stored query, or at 0 when none is stored, within the box's text.
        binding.searchBox.setSelection(minOf(categorySelected.typeAdapter?.second?.length ?: 0, binding.searchBox.getText().length))
        binding.filtersNames.text = binding.searchBox.getText()
        binding.productsTitle.text = binding.root.context.getString(R.string.txt_products)
        binding.sortedContainer.visibility = View.VISIBLE
        binding.filtersContainer.visibility = View.VISIBLE
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Reads the query last stored by the text watcher, not the box's current text.
            val text = categorySelected.typeAdapter?.second
            // Only a query of three characters or more is submitted at once. The timer is
            // cancelled so the same query is not sent again. Returning true consumes the action;
            // false leaves it to the default handling.
            if (!text.isNullOrEmpty() && text.length >= 3) {
                searchTimer?.cancel()
                headerShopDelegate.onSearchSubmitted(text)
                return@OnEditorActionListener true
            }
        }
        return@OnEditorActionListener false
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancelling on every change means the timer fires only one second after the last
            // keystroke.
            searchTimer?.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->
                val text = editable.toString()
                // Example: typing "s", "h", "o" stores and schedules "sho"; typing "e" within the
                // second cancels that and schedules "shoe". One or two characters do nothing, and
                // empty text resets at once.
                if (text.length >= 3) {
                    categorySelected.typeAdapter =
                        ModeShopAdapterTypeEnum.SEARCHDOOFINDERPRODUCTS to editable.toString()
                    binding.filtersNames.setText(binding.searchBox.getText())
                    searchTimer?.cancel()
                    searchTimer = Timer()
                    // The task runs on the Timer's own background thread, not the main thread.
                    searchTimer?.schedule(SearchTimerTask(this@SearchHeaderViewHolder, editable), 1000)
                    showSearchResults()
                } else if (text.isEmpty()) {
                    resetSearchHint()
                    headerShopDelegate.onSearchSubmitted("")
                }
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { selectedTab ->
                categories.categories.first { it.name == selectedTab.text }.let { category ->
                    categorySelected.category = category
                    binding.highlightsTitle.text = categorySelected.category?.name
                    headerShopDelegate.onCategorySelected(categorySelected.category!!)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Shows the category tabs, the sort and the filters chosen, the highlights of the category and
     * the search box, and wires them to the dialogs and the delegate.
     */
    fun bind(filters: CategorySelectedProperties, highlights: ShopHighlightsProducts?, noProducts: Boolean) {
        val context = binding.root.context
        // Tabs and listeners are set up only the first time, since the holder is rebound.
        // Listeners are cleared before the tabs are added and attached after, so the initially
        // selected tab reports nothing to the delegate.
        if (binding.tabs.tabCount == 0) {
            binding.tabs.clearOnTabSelectedListeners()
            categories.categories.forEach { category ->
                binding.tabs.addTab(binding.tabs.newTab().setText(category.name), category.id == filters.category?.id)
            }
            binding.tabs.addOnTabSelectedListener(tabSelectedListener)
            binding.searchBox.setHint(context.getString(R.string.txt_search))
            binding.searchBox.setActionSearch(editorActionListener)
            binding.searchBox.findViewById<TextView>(R.id.et_search_generic).addTextChangedListener(textWatcher)
        }
        binding.highlightsTitle.text = filters.category?.name
        // Without highlights the list gets no adapter.
        binding.highlightsList.adapter = highlights?.let { ShopHighlightsAdapter(it, headerShopDelegate, currency) }
        binding.includedFilter.textView.text = context.getString(R.string.txt_shop_filter)
        // The filter check box only shows whether any filter is set.
        binding.includedFilter.checkBox.isChecked = !filters.filters.isNullOrEmpty()

        // A search mode with a non-empty query shows the results layout and returns early, which
        // skips the sort and filter setup below.
        if (filters.typeAdapter.first != ModeShopAdapterTypeEnum.GETPRODUCTS && !filters.typeAdapter.second.isNullOrEmpty()) {
            showSearchResults()
            // The empty state: the search found no product
            if (noProducts) {
                binding.productsTitle.text = context.getString(R.string.txt_shop_no_results)
            }
            // Clearing the box fires the text watcher's empty branch, which resets the header and
            // submits an empty query.
            binding.titleLabel.setOnClickListener {
                // Reset: an empty search box lists the category again
                binding.searchBox.setText("")
            }
            return
        }
        // Restores views that showSearchResults may have hidden on this reused holder.
        binding.titleLabel.text = context.getString(R.string.txt_shop_sort)
        binding.subtitleLabel.visibility = View.VISIBLE
        binding.highlightsList.visibility = View.VISIBLE
        binding.highlightsTitle.visibility = View.VISIBLE
        binding.includedFilter.checkBox.visibility = View.VISIBLE
        binding.productsTitle.text = context.getString(R.string.txt_products)
        binding.filterByTitle.text = context.getString(R.string.txt_shop_filtered_by)

        val sortNames = mapOf(
            SortOrder.PRICE_ASCENDING to R.string.txt_shop_price_asc,
            SortOrder.PRICE_DESCENDING to R.string.txt_shop_price_desc,
            SortOrder.DISCOUNT_PERCENTAGE_ASCENDING to R.string.txt_shop_discount_asc,
            SortOrder.DISCOUNT_PERCENTAGE_DESCENDING to R.string.txt_shop_discount_desc,
        )
        // With no orderBy, or one missing from the map, both the sort name and its title are
        // hidden.
        val sortName = filters.orderBy?.let { sortNames[it] }
        binding.sortedName.text = sortName?.let { context.getString(it) }
        binding.sortedName.visibility = if (sortName != null) View.VISIBLE else View.GONE
        binding.sortedForTitle.visibility = binding.sortedName.visibility

        // The chosen subcategories, by the labels that the filter dialog gave them
        val labels = filters.filters?.values
        // With no labels the whole filter line is hidden.
        binding.filtersContainer.visibility = if (labels.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.filtersNames.text = labels?.joinToString(", ")

        binding.titleLabel.setOnClickListener {
            OrderByFragment().apply { sortListener = listenerOrderBy }
                .show(childFragmentManager, "OrderByFragment")
        }
        binding.includedFilter.cardView.setOnClickListener {
            // The filter dialog opens only once a category is chosen.
            val category = filters.category ?: return@setOnClickListener
            CategoryFilterFragment().apply {
                categorySelected = category
                filterListener = listenerFilterBy
            }.show(childFragmentManager, "CategoryFilterFragment")
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
