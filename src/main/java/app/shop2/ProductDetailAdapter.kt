/*
 * Shows one selected product as a header row at position 0, followed by one row per pair of
 * highlighted products, where the second product of a pair may be null. onCreateViewHolder builds
 * a ProductImagesViewHolder that carries the product, listener and currency, and builds a
 * ProductPairViewHolder for every other row. onBindViewHolder fills the header's name, description
 * and prices from the holder's own fields, and hides the highlights section when there are no
 * pairs. Pair rows pass their entry to the holder's bind.
 */
package app.shop2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MiscUtils.Companion.formatDecimal
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import shop.ui2.ProductPairViewHolder
import app.databinding2.ProductsShopRowBinding
import app.shop.databinding.HeaderShopProductBinding
import kotlin.Pair

class ProductDetailAdapter(private val productSelected: Product,
                           private val highlightsProducts: ArrayList<Pair<Product, Product?>>,
                           private val listener: ProductActionListener,
                           private val currency: Currency,
                           private val sectionId: Int,
                           private val layoutId: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per pair plus the header. For example, 3 pairs give 4 rows, and an empty list shows
     * only the header.
     */
    override fun getItemCount() = highlightsProducts.size + 1

    /**
     * Only position 0 is the header; positions 1 and up map to pairs.
     */
    override fun getItemViewType(position: Int) = if (position == 0) {
        TYPE_PRODUCT_IMAGE
    } else {
        TYPE_PRODUCT_PAIR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PRODUCT_IMAGE) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = HeaderShopProductBinding.inflate(inflater, parent, false)
            // The binding's sectionId and layoutId are set before the holder is built, and the
            // same two values are also handed to the holder.
            binding.sectionId = sectionId
            binding.layoutId = layoutId
            ProductImagesViewHolder(binding,
                productSelected, listener, currency, sectionId, layoutId)
        } else {
            // Pair rows share the header's listener and currency.
            ProductPairViewHolder(
                ProductsShopRowBinding.inflate(LayoutInflater.from(parent.context), parent), listener, currency
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductImagesViewHolder) {
            // Read once here; it decides whether the highlights title and list are shown further
            // down.
            val areHighlightsEmpty = highlightsProducts.isEmpty()
            with(holder.binding) {
                productName.text = holder.product.name
                holder.product.description.apply {
                    // A null or empty description hides the label, divider and text together, so
                    // none of them is left on screen alone.
                    val isDescriptionEmpty = isNullOrEmpty()

                    descriptionLabel.visibility = if (isDescriptionEmpty) View.GONE else View.VISIBLE
                    divider.visibility = if (isDescriptionEmpty) View.GONE else View.VISIBLE
                    descriptionText.visibility = if (isDescriptionEmpty) View.GONE else View.VISIBLE

                    if (!isDescriptionEmpty) {
                        descriptionText.text = holder.product.description
                    }
                }

                val priceProduct = holder.product.priceProduct
                // When the product has no price object, the price views keep whatever state they
                // were inflated with.
                priceProduct?.let {
                    val priceBeforeDiscount = it.priceBeforeDiscount
                    val oldPriceTextView = holder.binding.oldPrice
                    val priceTextView = holder.binding.price
                    val productCurrency = holder.currency
                    with(holder.binding) {
                            // A discount is chosen only when priceBeforeDiscount is above zero.
                            // For example, with priceBeforeDiscount 20 and price 15, the old price
                            // 20 is struck through and 15 is the current price. Each amount goes
                            // through formatDecimal with 2, and the currency symbol follows it
                            // directly.
                            val isDiscount = priceBeforeDiscount > 0
                            if (isDiscount) {
                                oldPriceTextView.apply {
                                    // Assigning the flags, rather than adding to them, leaves
                                    // strike-through as the only paint flag set.
                                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                    text = String.format(
                                        "%s%s",
                                        formatDecimal(priceBeforeDiscount, 2),
                                        productCurrency.symbol
                                    )
                                    visibility = View.VISIBLE
                                }
                                priceTextView.text = String.format(
                                    "%s%s",
                                    formatDecimal(it.price, 2),
                                    productCurrency.symbol
                                )
                            } else {
                                priceTextView.text = String.format(
                                    "%s%s",
                                    formatDecimal(it.price, 2),
                                    productCurrency.symbol
                                )
                                // With no discount, only the current price remains visible.
                                oldPriceTextView.visibility = View.GONE
                            }
                        }
                }
                highlightsTitle.visibility =
                    if (areHighlightsEmpty) View.GONE else View.VISIBLE
                highlightsList.visibility =
                    if (areHighlightsEmpty) View.GONE else View.VISIBLE
            }
        } else if (holder is ProductPairViewHolder) {
            // Shift by one for the header. For example, position 1 binds pair 0.
            holder.bind(highlightsProducts[position - 1])
        }
    }

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_PRODUCT_IMAGE = 0
        private const val TYPE_PRODUCT_PAIR = 1
    }
}
