package shop.categories

import android.os.Handler
import android.os.Looper
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

/**
 * Scrolls the product list to the top and reloads the shop products after a delay.
 *
 * @param fragment The fragment associated with the shop.
 */
class ScrollToTopTask(private val fragment: CategoriesShopFragment) {
    fun run() {
        // Only the first run scrolls to the top, and it waits longer before reloading.
        if (fragment.isFirstLoad.get()) {
            fragment.binding.productsList?.scrollToPosition(0)
            // This posts on the main looper. If the fragment is gone, the callback still runs.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.loadShopProducts()
            }, 900L)
            // The flag is set right after posting, so later runs take the 700ms branch.
            fragment.isFirstLoad.set(false)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.loadShopProducts()
            }, 700L)
        }
    }
}
