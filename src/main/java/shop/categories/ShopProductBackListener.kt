/*
 * Result-screen callback that goes back by pressing back on the fragment's activity. It does
 * nothing once the fragment has no activity.
 */
package shop.categories

import app.dialogs.ResultScreenFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment

internal class ShopProductBackListener(
    private val fragment: ShopProductFragment
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
