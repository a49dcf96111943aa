/*
 * Shows one centre-cropped image per UrlImage through Glide with disk caching, and skips the load
 * when a recycled holder already shows that url.
 */
package app.shop2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.shop.UrlImage
import app.shop.databinding.ShopRootHolder

class ShopImagesAdapter(private val images: List<UrlImage>) :
    RecyclerView.Adapter<ShopImageViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ShopImageViewHolder, position: Int) {
        // For example, a holder that last loaded url a and is bound again to a makes no Glide
        // call, and two null urls also compare equal and skip the load.
        val url = images[position].url
        // Reload only when the recycled holder shows a different image
        if (holder.url != url) {
            val photoView = holder.binding.ivShopImageProduct
            Glide.with(photoView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(photoView)
            // Recorded right after the load starts, so the next bind of this holder compares
            // against it.
            holder.url = url
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_product, parent, false)
        // The row is inflated from item_image_product and then bound, so that layout has to hold
        // ivShopImageProduct.
        val binding = ShopRootHolder.bind(view)
        return ShopImageViewHolder(binding)
    }

}
