/*
 * Shows the shop's products as pages of product pairs, plus a one-row search header adapter built
 * from the same class. The header adapter borrows onCreateViewHolder with view type 0, while this
 * adapter's own rows always report type 1 and get a ProductPairViewHolder. The header holder
 * receives this adapter as its sort and filter callback and shares the mutable filters object.
 * onSortSelected and onFiltersApplied change that object in place and only then tell the delegate.
 */
package app.shop2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.SortOrder
import app.databinding2.ProductsShopRowBinding
import app.shop.databinding.HeaderCategoryShopBinding
import app.shop.filter.CategoryFilterFragment
import app.shop.filter.OrderByFragment
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import shop.ui2.ProductPairViewHolder

/**
 * Paged list of product pairs; its search header is the separate one-row adapter [header].
 */
class ShopAdapter(
    private val delegate: ShopHeaderDelegate,
    private val fragmentManager: FragmentManager,
    var filters: CategorySelectedProperties,
    private val categories: ShopCategoriesDto,
    private val currency: Currency,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : PagingDataAdapter<Pair<Product, Product?>, RecyclerView.ViewHolder>(ItemDiffCallback),
    OrderByFragment.SortSelectionListener, CategoryFilterFragment.FilterCallback {
    /**
     * Read only when the header row binds; setting it triggers no rebind.
     */
    var highlights: ShopHighlightsProducts? = null

    /**
     * Rows match only when both product ids match, so a null second product matches only another
     * null: (A, null) against (A, B) counts as a different item, which DiffUtil handles as a
     * removal and an insertion rather than a change.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Pair<Product, Product?>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Product, Product?>,
            newItem: Pair<Product, Product?>
        ): Boolean {
            return oldItem.first.id == newItem.first.id && oldItem.second?.id ==  newItem.second?.id
        }

        /**
         * Relies on Product's equals; a false result for the same item makes the row rebind.
         */
        override fun areContentsTheSame(
            oldItem: Pair<Product, Product?>,
            newItem: Pair<Product, Product?>
        ): Boolean {
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }
    }

    override fun onFiltersApplied(
        selectedFilters: LinkedHashMap<ShopCategoryItemDto, String>,
        filterLabelsTvList: ArrayList<String>
    ) {
        // If two selected categories share an id, mapKeys keeps the value of the later entry, and
        // entry order follows the LinkedHashMap.
        filters.apply {
            // Kept by category id, the ids that the product list is filtered by.
            this.filters = selectedFilters.mapKeys { it.key.id }
            this.filtersLabelsTvList = filterLabelsTvList
        }
        delegate.onFilterByClicked()
    }

    /**
     * A null sortOrder is stored as it is, and the delegate is called after the field has changed.
     */
    override fun onSortSelected(sortOrder: SortOrder?) {
        filters.orderBy = sortOrder
        delegate.onOrderByClicked()
    }

    /**
     * The search header's one row, put before this adapter's rows in a ConcatAdapter so that the
     * paging notifications keep their positions.
     */
    val header: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = this@ShopAdapter.onCreateViewHolder(parent, 0)
        // The last argument is true while the paged list has no rows, for example before the first
        // page arrives and itemCount is 0.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as SearchHeaderViewHolder).bind(filters, highlights, this@ShopAdapter.itemCount == 0)
    }

    /**
     * Every paged row reports type 1, so onCreateViewHolder makes a ProductPairViewHolder for it,
     * and type 0 comes only from header.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductPairViewHolder) {
            // getItem may return null while a page is still loading, and the row is then left
            // unbound.
            val item = getItem(position)
            item?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    HeaderCategoryShopBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                // horizontalSpacing goes to setColor on the header and on the included filter, and
                // verticalSpacing goes to setTint and setTextColor.
                binding.apply {
                    setColor(horizontalSpacing)
                    setTint(verticalSpacing)
                    includedFilter.let {
                        it.setColor(horizontalSpacing)
                        it.setTextColor(verticalSpacing)
                    }
                }
                // The adapter is handed over twice because it implements both the sort and the
                // filter callbacks, and filters is the same object that it later changes in place.
                SearchHeaderViewHolder(
                    binding,
                    delegate,
                    filters,
                    categories,
                    this,
                    this,
                    fragmentManager,
                    currency
                )
            }
            else -> ProductPairViewHolder(
                ProductsShopRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ), delegate, currency
            )
        }
    }

}
