package shop.ui

import app.shop.ShopAction
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.shop.databinding.ItemProductBinding
import w5.l_2

class ProductItemBinder(
    val product: Product,
    val onClick: (ShopAction) -> Unit
) : (ItemProductBinding) -> Unit {
    override fun invoke(p1: ItemProductBinding) {
        with(p1) {
            with(root) {
                val image = ivShopProductImage
                // A null url or failed load clears the image through the null fallback.
                Glide.with(image)
                    .load(product.urlDefaultImage?.url)
                    .error(Glide.with(image).load(null as String?))
                    .diskCacheStrategy(l_2.a)
                    .into(image)
                // A missing priceProduct prints "null" here, because toString runs on the null
                // value.
                price.text = product.priceProduct?.price.toString()
                // The previous price is shown raw, without formatting, currency or strike-through.
                beforeDiscount.text = product.priceProduct?.priceBeforeDiscount.toString()
                title.text = product.name
                setOnClickListener(ProductItemClickListener(product, onClick))
            }
        }
    }

}
