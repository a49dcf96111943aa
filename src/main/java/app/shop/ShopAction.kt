/*
 * Lists the actions the shop screen can request. The plain objects carry no data, OpenProduct
 * carries a product id, and OpenCategories carries the chosen category with the full list.
 */
package app.shop

import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

sealed class ShopAction {
    object ScanQr : ShopAction()
    object OpenSettings : ShopAction()
    object OpenWebView : ShopAction()
    class OpenProduct(val productId: Int) : ShopAction()
    class OpenCategories(
        val selectedCategory: ShopCategoryItemDto,
        val categories: ShopCategoriesDto,
    ) : ShopAction()
}
