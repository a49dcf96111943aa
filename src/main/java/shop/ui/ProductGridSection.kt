/*
 * Despite its name, renders RecommendedSection with the stored items and callback, ignoring the
 * incoming Int and setting the lowest bit of changed.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.shop.Product
import l0.g_2

class ProductGridSection(
    val items: ArrayList<Product>,
    val onClick: (ShopAction) -> Unit,
    val changed: Int,
) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        RecommendedSection(items, onClick, p1, changed or 0b1)
    }

}
