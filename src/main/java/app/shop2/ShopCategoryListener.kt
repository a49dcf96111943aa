/*
 * Callbacks for choosing a filter value, given as a category paired with a string, and for a click
 * on a category.
 */
package app.shop2

import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

interface ShopCategoryListener {
    fun onFilterSelected(filter: Pair<ShopCategoryItemDto, String>)
    fun onCategoryClicked(category: ShopCategoryItemDto)
}
