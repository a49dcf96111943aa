/*
 * Binds one highlighted product into its layout. It wires the click to open the product, sets the
 * name and short description, loads the default image through Glide, and fills the price views.
 * When the product's price before discount is above zero, both prices show and the old one is
 * struck through; otherwise only the current price shows.
 */
package shop.ui

import android.graphics.Paint
import android.view.View
import app.binding.MiscUtils
import app.shop.ShopAction
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import app.shop.databinding.ShopHighlightItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HighlightProductBinder(
    val product: Product,
    val onClick: (ShopAction) -> Unit,
    val currency: Currency
) : (ShopHighlightItemBinding) -> Unit {
    override fun invoke(binding: ShopHighlightItemBinding) {
        with(binding) {
            with(root) {
                setOnClickListener(ProductClickListener(product, onClick))
                title.text = product.name
                description.text = product.descriptionShort
                // A null URL or a failed load falls back to the error request, which loads null;
                // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk.
                Glide.with(image)
                    .load(product.urlDefaultImage?.url)
                    .error(Glide.with(image).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image)
                // Without priceProduct, both price views are cleared so a recycled view does not
                // show the last product's prices.
                if (product.priceProduct == null) {
                    price.text = ""
                    beforeDiscount.visibility = View.GONE
                }
                product.priceProduct?.also { priceProduct ->
                    val priceBeforeDiscount = priceProduct.priceBeforeDiscount
                    beforeDiscount.run {
                        // For example, a before price of 25.0 shows both views, while 0.0 or a
                        // negative value shows only the current price and hides beforeDiscount.
                        if (priceBeforeDiscount > 0.0) {
                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            // Each price is the amount formatted to two decimals followed directly
                            // by the currency symbol, with no space.
                            text = String.format(
                                "%s%s",
                                MiscUtils.formatDecimal(priceProduct.priceBeforeDiscount, 2),
                                currency.symbol
                            )
                            visibility = View.VISIBLE
                            price.text = String.format(
                                "%s%s",
                                MiscUtils.formatDecimal(priceProduct.price, 2),
                                currency.symbol
                            )
                        } else {
                            price.text = String.format(
                                "%s%s",
                                MiscUtils.formatDecimal(priceProduct.price, 2),
                                currency.symbol
                            )
                            // The view is hidden rather than cleared, so its old text stays but
                            // cannot be seen.
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
