/*
 * RecyclerView adapter that shows the category list as filter rows of a single view type. Each row
 * inflates ShopFilterItemBinding and sets its color variable to adapterType. A
 * CategoryCheckboxViewHolder, which also receives the listener, binds each row.
 */
package app.shop2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.ShopFilterItemBinding
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

class CategoryFilterAdapter(
    private val items: MutableList<ShopCategoryItemDto>,
    private val listener: ShopCategoryListener,
    private val adapterType: Int,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CategoryCheckboxViewHolder.
     * Items are read by position, so the list must match getItemCount when a row is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryItem = items[position]
        (holder as CategoryCheckboxViewHolder).bind(categoryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShopFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            color = adapterType
        }
        return CategoryCheckboxViewHolder(binding, listener, adapterType)
    }
}
