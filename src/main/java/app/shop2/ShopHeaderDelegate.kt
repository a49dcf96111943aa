/*
 * Callbacks the shop header sends for category, sort, filter and search actions, besides product
 * selection.
 */
package app.shop2

import app.shop.listener.ProductSelectionListener
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

interface ShopHeaderDelegate : ProductSelectionListener {
    fun onCategorySelected(category: ShopCategoryItemDto)
    fun onOrderByClicked()
    fun onFilterByClicked()
    fun onSearchSubmitted(query: String)
}
