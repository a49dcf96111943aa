/*
 * Binds one grid product: it loads the default image through Glide with an error request that
 * loads null, writes both price fields as plain toString text, sets the name, and installs a click
 * listener that opens the product.
 */
package shop.ui

import app.shop.ShopAction
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.shop.Product
import app.shop.databinding.ShopProductItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ProductItemBinder(
    val product: Product,
    val onClick: (ShopAction) -> Unit
) : (ShopProductItemBinding) -> Unit {
    override fun invoke(binding: ShopProductItemBinding) {
        with(binding) {
            with(root) {
                Glide.with(image)
                    .load(product.urlDefaultImage?.url)
                    .error(Glide.with(image).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image)
                // Prices here get neither decimal formatting nor a currency symbol, unlike in
                // HighlightProductBinder.
                price.text = product.priceProduct?.price.toString()
                beforeDiscount.text = product.priceProduct?.priceBeforeDiscount.toString()
                title.text = product.name
                setOnClickListener(ProductItemClickListener(product, onClick))
            }
        }
    }

}
