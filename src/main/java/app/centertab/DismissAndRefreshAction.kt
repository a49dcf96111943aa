/*
 * Click handler that hides the dialog by setting its shared visibility state to false, then asks
 * the view model to refresh.
 */
package app.centertab

import androidx.compose.runtime.MutableState
import center.accountselector.MyCenterViewModel

class DismissAndRefreshAction(
    private val viewModel: MyCenterViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        viewModel.refresh()
    }
}
