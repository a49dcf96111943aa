/*
 * Declares the product grid through a on k0_2, passing the item count, a key lambda that yields
 * null for each item, and per-index product content.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.shop.Product
import y.k0_2

class ProductGridContent(
    val items: ArrayList<Product>,
    val onClick: (ShopAction) -> Unit
) : Function1<k0_2, Unit> {
    override fun invoke(p1: k0_2) = p1.run {
        a(
            items.size,
            GridItemKeyLambda(items, NullGridKeyLambda),
            GridItemContent(items, onClick),
        )
    }

}
