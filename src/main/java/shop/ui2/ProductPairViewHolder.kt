/*
 * Fills one list row with up to two products side by side, taken from a pair whose second item may
 * be absent. The left slot is filled from the first product and the right slot from the second, or
 * the right slot is hidden when there is none. Both slots show the image, the name and a price
 * string with the holder's currency symbol after the number. A tap on either slot passes that
 * slot's product to the listener.
 */
package shop.ui2

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProductsShopRowBinding
import app.shop.listener.ProductSelectionListener
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import app.binding.MiscUtils.Companion.formatDecimal
import com.bumptech.glide.Glide

class ProductPairViewHolder(
    val binding: ProductsShopRowBinding,
    val listener: ProductSelectionListener,
    val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The left slot is always filled. The right slot is shown or hidden on every call, so a holder
     * reused from an earlier row never keeps the other state.
     */
    fun bind(pair: Pair<Product, Product?>) {
        pair.first.run {
            binding.productLeft.run {
                Glide.with(image).load(urlDefaultImage?.url).into(image)
                title.text = name
                // When priceProduct is null, neither price view is set in this call.
                priceProduct?.let { productPrice ->
                    if (productPrice.priceBeforeDiscount > 0) {
                        beforeDiscount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        beforeDiscount.text = String.format(
                            "%s%s",
                            formatDecimal(productPrice.priceBeforeDiscount, 2),
                            currency.symbol
                        )
                        beforeDiscount.visibility = View.VISIBLE
                        price.text = String.format(
                            "%s%s",
                            formatDecimal(productPrice.price, 2),
                            currency.symbol
                        )
                    } else {
                        price.text =
                            String.format("%s%s", formatDecimal(productPrice.price, 2), currency.symbol)
                        // The old-price view is hidden again, because a reused holder may have
                        // made it visible for a discounted product.
                        beforeDiscount.visibility = View.GONE
                    }
                }
                root.setOnClickListener {
                    listener.onProductSelected(pair.first)
                }
            }
        }
        // The label lets the click listener reach the product, since inside the nested run the
        // receiver is the right-slot binding.
        pair.second?.run secondProduct@{
            binding.productRight.run {
                Glide.with(image).load(urlDefaultImage?.url).into(image)
                title.text = name
                priceProduct?.let { productPrice ->
                    if (productPrice.priceBeforeDiscount > 0) {
                        beforeDiscount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        beforeDiscount.text = String.format(
                            "%s%s",
                            formatDecimal(productPrice.priceBeforeDiscount, 2),
                            currency.symbol
                        )
                        beforeDiscount.visibility = View.VISIBLE
                        price.text = String.format(
                            "%s%s",
                            formatDecimal(productPrice.price, 2),
                            currency.symbol
                        )
                    } else {
                        price.text =
                            String.format("%s%s", formatDecimal(productPrice.price, 2), currency.symbol)
                        beforeDiscount.visibility = View.GONE
                    }
                }
                root.setOnClickListener {
                    listener.onProductSelected(this@secondProduct)
                }
                // Made visible again, because a reused holder may have hidden this slot for a
                // single-product row.
                root.visibility = View.VISIBLE
            }
        } ?: run {
            // The right slot stays hidden when the row holds a single product
            binding.productRight.root.visibility = View.GONE
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
