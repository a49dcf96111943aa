package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalnerix.shop.databinding.ItemHighlightProductBinding

/**
 * Defers entirely to the generated inflate, which attaches to p2 only when p3 is true.
 */
object HighlightProductInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHighlightProductBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemHighlightProductBinding {
        return ItemHighlightProductBinding.inflate(p1, p2, p3)
    }

}
