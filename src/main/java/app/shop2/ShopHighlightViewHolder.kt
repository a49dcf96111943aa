/*
 * Fills one highlighted product row created by ShopHighlightsAdapter with the name, the short
 * description, the default image loaded through Glide, and the price. A struck-through price
 * before discount is added when one is set. Each price is written as the formatted number followed
 * by the currency symbol.
 */
package app.shop2

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MiscUtils
import app.shop.databinding.ShopHighlightItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product

class ShopHighlightViewHolder(
    val binding: ShopHighlightItemBinding,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Product) {
        binding.apply {
            title.text = data.name
            description.text = data.descriptionShort
            val url = data.urlDefaultImage?.url
            // The null cast picks load's String overload for the thumbnail request, and a missing
            // urlDefaultImage passes a null url to the main load.
            Glide.with(image)
                .load(url)
                .thumbnail(Glide.with(image).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image)
            // With no priceProduct, both price views are cleared so a recycled holder does not
            // show the last product's prices.
            if (data.priceProduct == null) {
                price.text = ""
                beforeDiscount.visibility = View.GONE
            }
            // A priceBeforeDiscount above zero shows both prices with the old one struck through,
            // while zero or less shows only price and hides the old one.
            data.priceProduct?.let { priceProduct ->
                if (priceProduct.priceBeforeDiscount > 0) {
                    beforeDiscount.apply {
                        // This sets the paint's flags to strike-through alone, replacing any flags
                        // it had.
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = String.format(
                            "%s%s",
                            MiscUtils.formatDecimal(priceProduct.priceBeforeDiscount, 2),
                            currency.symbol
                        )
                        visibility = View.VISIBLE
                    }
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
                    beforeDiscount.visibility = View.GONE
                }
            }
        }
    }
}
