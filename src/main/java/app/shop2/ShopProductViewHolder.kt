/*
 * Fills one product row with its image, price, price before discount and name, and reports a tap
 * on the row to the ProductSelectionListener.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.ShopProductItemBinding
import app.shop.listener.ProductSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.shop.Product

class ShopProductViewHolder(
    val binding: ShopProductItemBinding,
    private val listener: ProductSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Product) {
        val url = data.urlDefaultImage?.url
        binding.apply {
            Glide.with(ivShopProductImage)
                .load(url)
                .thumbnail(Glide.with(ivShopProductImage).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivShopProductImage)
            // With a null priceProduct the safe call yields null, and toString writes the text
            // null in both price views; prices are shown unformatted and without a currency.
            price.text = data.priceProduct?.price.toString()
            beforeDiscount.text = data.priceProduct?.priceBeforeDiscount.toString()
            title.text = data.name
            root.setOnClickListener { listener.onProductClicked(data) }
        }
    }
}
