package shop.categories

import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import app.dialogs.ResultScreenFragment

/**
 * Handles click events for the back button.
 *
 * @param fragment The fragment associated with the shop.
 */
class BackClickListener(private val fragment: CategoriesShopFragment) :
    ResultScreenFragment.VoidCallback {

    /**
     * The fragment is not tied to an activity, so activity is null and the back press is skipped.
     */
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
