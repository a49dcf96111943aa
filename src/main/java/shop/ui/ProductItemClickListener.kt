/*
 * Sends ShopAction.OpenProduct carrying the product id to the callback on every click, ignoring
 * the view passed in.
 */
package shop.ui

import android.view.View
import app.shop.ShopAction
import com.zalnerix.common.entities.api.shop.Product

class ProductItemClickListener(
    val product: Product,
    val onClick: (ShopAction) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick.invoke(ShopAction.OpenProduct(product.id))
    }

}
