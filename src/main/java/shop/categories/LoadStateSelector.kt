package shop.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * Selects the refresh state from the combined load states, so that only changes in the refresh state
 * of the content being loaded are considered.
 */
object LoadStateSelector : (CombinedLoadStates) -> LoadState {
    /**
     * When used as the key in distinctUntilChangedBy, changes to append or prepend alone are
     * ignored.
     */
    override fun invoke(load: CombinedLoadStates): LoadState {
        return load.refresh
    }
}
