package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.proyecto.sportclub.custom.R
import app.shop.databinding.ShopProductItemBinding

/**
 * Inflates detached, then attaches to p2 only when p3 is true; p2 must be non-null in that case.
 */
object ProductItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ShopProductItemBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ShopProductItemBinding {
        val view = p1.inflate(R.layout.item_product, p2, false)
        if (p3) p2!!.addView(view)
        // bind throws if the layout lacks a required child view.
        return ShopProductItemBinding.bind(view)
    }

}
