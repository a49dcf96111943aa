package shop.categories

import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Collects the load state flow for the shop categories list and processes the emitted values. It only processes
 * the values when the refresh load state changes and is in the `NotLoading` state, using the `SearchFilterCollector`.
 */
internal suspend inline fun CategoriesShopFragment.collectSearchState() {
    // If there is no adapter, this does nothing and returns immediately.
    this.categoriesAdapter?.loadStateFlow?.run {
        // Only emissions where the refresh state changes pass through, and then only those that
        // are NotLoading.
        SearchFlowCollector(distinctUntilChangedBy(LoadStateSelector))
            .collectLatest {
                ScrollToTopTask(this@collectSearchState).run()
            }
    }
}
