package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.shop.databinding.ShopHighlightItemBinding

/**
 * Defers entirely to the generated inflate, which attaches to p2 only when p3 is true.
 */
object HighlightProductInflater : (LayoutInflater, ViewGroup?, Boolean) -> ShopHighlightItemBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ShopHighlightItemBinding {
        return ShopHighlightItemBinding.inflate(p1, p2, p3)
    }

}
