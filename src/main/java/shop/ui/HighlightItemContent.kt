/*
 * Renders one highlighted product: the item at the index is cast to Product and passed, with the
 * callback and currency, to a HighlightProductBinder used with HighlightProductInflater.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import k2.a_2
import l0.g_2
import x.f_2

class HighlightItemContent(
    val items: List<Any?>,
    val onClick: (ShopAction) -> Unit,
    val currency: Currency,
) : Function4<f_2, Int, g_2, Int, Unit> {
    override fun invoke(p1: f_2, p2: Int, p3: g_2, p4: Int) {
        // A non-Product item throws ClassCastException.
        val product = items[p2] as Product
        a_2.a(
            HighlightProductInflater,
            null,
            HighlightProductBinder(product, onClick, currency),
            p3,
            0,
            2
        )
    }

}
