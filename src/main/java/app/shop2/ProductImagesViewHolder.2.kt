/*
 * Holds the product header binding together with the product, listener, currency, section id and
 * layout id. ProductDetailAdapter reads these values when it binds the header.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.HeaderShopProductBinding
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product

class ProductImagesViewHolder(val binding: HeaderShopProductBinding,
                              val product: Product,
                              val delegate: ProductActionListener,
                              val currency: Currency,
                              val sectionId: Int,
                              val layoutId: Int
) : RecyclerView.ViewHolder(binding.root)
