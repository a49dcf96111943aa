/*
 * Mutable holder for the chosen shop category with its filter map, sort order, adapter mode pair
 * and filter label texts; only category and typeAdapter have no default.
 */
package app.shop2

import app.config.SortOrder
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum

data class CategorySelectedProperties(
    var category: ShopCategoryItemDto?,
    var filters: Map<Int, String>? = null,
    var orderBy: SortOrder? = null,
    var typeAdapter: Pair<ModeShopAdapterTypeEnum, String?>,
    var filtersLabelsTvList: ArrayList<String>? = null
)
