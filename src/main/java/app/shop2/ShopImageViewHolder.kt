/*
 * Holds one product image view and the url it last loaded, which ShopImagesAdapter checks before
 * loading again.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.ShopRootHolder

class ShopImageViewHolder(
    val binding: ShopRootHolder,
) : RecyclerView.ViewHolder(binding.root) {
    var url: String? = null
}
