package shop.categories

import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import app.dialogs.ResultScreenFragment

/**
 * Handles click events for retrying to load the shop products.
 *
 * @param fragment The fragment associated with the shop.
 */
class RetryClickListener(private val fragment: CategoriesShopFragment) :
    ResultScreenFragment.VoidCallback {

    /**
     * This runs when the user taps the try-again button on the error dialog, and it reloads the
     * list.
     */
    override fun invoke() {
        fragment.loadShopProducts()
    }
}
