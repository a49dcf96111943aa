/*
 * Binds the shop's host layout, whose root must be a FrameLayout.
 */
package app.shop.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.proyecto.sportclub.custom.R

/** The shop's host layout (fragment_nav_shop): its root only. */
class FragmentNavShopBinding(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflated with no parent, so the layout root's own layout attributes are dropped; a root
         * that is not a FrameLayout makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentNavShopBinding =
            FragmentNavShopBinding(inflater.inflate(R.layout.fragment_nav_shop, null, false) as FrameLayout)
    }
}
