package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.shop.databinding.ShopHighlightItemBinding

/**
 * Defers entirely to the generated inflate, which attaches to parent only when attachToParent is true.
 */
object HighlightProductInflater : (LayoutInflater, ViewGroup?, Boolean) -> ShopHighlightItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShopHighlightItemBinding {
        return ShopHighlightItemBinding.inflate(inflater, parent, attachToParent)
    }

}
