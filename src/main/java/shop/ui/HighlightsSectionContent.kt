/*
 * Defers to HighlightsSection with the stored products, callback and currency; the incoming Int is
 * ignored, and changed is passed with its lowest bit set.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import l0.g_2

class HighlightsSectionContent(
    val products: ShopHighlightsProducts,
    val onClick: (ShopAction) -> Unit,
    val currency: Currency,
    val changed: Int,
) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        HighlightsSection(products, onClick, currency, p1, changed or 0b1)
    }

}
