/*
 * Renders one product cell by casting the item at the given index to Product and handing a_2.a an
 * inflater and a binder for it.
 */
package shop.ui

import app.shop.ShopAction
import com.zalnerix.common.entities.api.shop.Product
import k2.a_2
import l0.g_2
import w0.h_2
import y.v_2

class GridItemContent(
    val items: List<Any?>,
    val onClick: (ShopAction) -> Unit,
) : Function4<v_2, Int, g_2, Int, Unit> {
    override fun invoke(p1: v_2, p2: Int, p3: g_2, p4: Int) {
        // Throws ClassCastException if that item is not a Product; p1 and p4 are unused.
        val product = items[p2] as Product
        a_2.a(
            ProductItemInflater,
            pa.a_2.H(h_2.a_2.w, 4),
            ProductItemBinder(product, onClick),
            p3,
            48,
            0
        )
    }

}
