package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.proyecto.sportclub.custom.R
import app.shop.databinding.ShopProductItemBinding

/**
 * Inflates detached, then attaches to parent only when attachToParent is true; parent must be non-null in that case.
 */
object ProductItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ShopProductItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShopProductItemBinding {
        val view = inflater.inflate(R.layout.item_product, parent, false)
        if (attachToParent) parent!!.addView(view)
        // bind throws if the layout lacks a required child view.
        return ShopProductItemBinding.bind(view)
    }

}
