/*
 * Builds a product's image header once, at construction. It fills a horizontal pager with the
 * default image followed by the other images, and shows a tab strip as page indicator only when
 * there is more than one image. Clicks on the header's back button go to the delegate.
 */
package app.shop2

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.shop.databinding.HeaderShopProductBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.UrlImage

internal class ProductImagesViewHolder(
    val binding: HeaderShopProductBinding,
    val product: Product,
    val delegate: ProductActionListener,
    val currency: Currency,
    @ColorInt selectedColor: Int,
    @ColorInt unselectedColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.imagesPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            val images = mutableListOf<UrlImage>()
            product.urlDefaultImage?.let { defaultImage -> images.add(defaultImage) }
            product.urlImages?.let { productImages ->
                if (productImages.isNotEmpty()) {
                    images.addAll(productImages)
                }
            }
            adapter = ShopImagesAdapter(images)
            if (images.size > 1) {
                binding.tabLayout.apply {
                    visibility = View.VISIBLE
                    // The mediator links one tab to each pager page; its empty configuration
                    // leaves the tabs without text.
                    TabLayoutMediator(
                        this,
                        binding.imagesPager
                    ) { _, _ -> }.apply {
                        attach()
                    }
                    // A ColorStateList takes the first state that matches, so a selected tab gets
                    // selectedColor and every other tab, through the negated state, gets
                    // unselectedColor.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(-android.R.attr.state_selected)
                    )
                    val colors = intArrayOf(selectedColor, unselectedColor)
                    tabIconTint = ColorStateList(states, colors)
                }
                // Starts on the default image with no scroll animation.
                setCurrentItem(0, false)
            } else {
                binding.tabLayout.visibility = View.GONE
            }
        }

        binding.header.findViewById<View>(R.id.iv_back).setOnClickListener {
            delegate.onAction()
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
