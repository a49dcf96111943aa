/*
 * Declares the highlighted products through b on j0_2, passing the item count, a key lambda whose
 * selector returns null for every item, and per-item content bound to the callback and currency.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import x.j0_2

class HighlightsRowContent(
    val products: ShopHighlightsProducts,
    val onClick: (ShopAction) -> Unit,
    val currency: Currency,
) : Function1<j0_2, Unit> {
    override fun invoke(p1: j0_2) = p1.run {
        val items = products.productsHighlights
        b(
            items.size,
            null,
            HighlightItemKeyLambda(items, NullHighlightKeyLambda),
            HighlightItemContent(items, onClick, currency)
        )
    }

}
