/*
 * On any click, forwards ShopAction.OpenProduct with the bound product's id to the callback; the
 * clicked view is not read.
 */
package shop.ui

import android.view.View
import app.shop.ShopAction
import com.zalnerix.common.entities.api.shop.Product

class ProductClickListener(
    val product: Product,
    val onClick: (ShopAction) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick.invoke(ShopAction.OpenProduct(product.id))
    }
}
