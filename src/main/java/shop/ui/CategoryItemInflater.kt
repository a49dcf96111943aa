/*
 * Builds an ItemCategoryBinding by hand from the item_category layout: the view is inflated,
 * optionally attached, and then each of three required children is looked up in turn. The first
 * missing child ends the chain, and the method throws a NullPointerException naming that view's
 * resource. Only when all three exist is the root cast to FrameLayout and wrapped.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.proyecto.sportclub.custom.R
import com.zalnerix.shop.databinding.ItemCategoryBinding

object CategoryItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCategoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCategoryBinding {
        // Inflated detached; attaching only when attachToParent is true keeps the parent untouched otherwise,
        // and parent must then be non-null.
        val view = inflater.inflate(R.layout.item_category, parent, false)
        if (attachToParent) parent!!.addView(view)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.iv_shop_image_category
        val ivShopImageCategory: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_shop_image_category)
        if (ivShopImageCategory != null) {
            // id is advanced before each lookup, so a missing title label, for example, reports
            // tv_shop_category_title_label rather than the image id.
            id = R.id.tv_shop_category_title_label
            val tvShopCategoryTitleLabel: TextView? = ViewBindings.findChildViewById(view, R.id.tv_shop_category_title_label)
            if (tvShopCategoryTitleLabel != null) {
                id = R.id.tv_shop_selects_products_label
                val tvShopSelectsProductsLabel: TextView? = ViewBindings.findChildViewById(view, R.id.tv_shop_selects_products_label)
                if (tvShopSelectsProductsLabel != null) {
                    // The cast throws ClassCastException if the top view of item_category is not a
                    // FrameLayout.
                    return ItemCategoryBinding(
                        view as FrameLayout,
                        ivShopImageCategory,
                        tvShopCategoryTitleLabel,
                        tvShopSelectsProductsLabel
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
