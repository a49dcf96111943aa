/*
 * Launches the dialog-closing coroutine in the view model's scope, then calls refresh at once
 * without waiting for that coroutine to finish.
 */
package app.centertab

import androidx.lifecycle.viewModelScope
import center.accountselector.CloseDialogAction
import center.accountselector.MyCenterViewModel
import kotlinx.coroutines.launch

class RefreshAction(private val viewModel: MyCenterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = CloseDialogAction(viewModel))
        viewModel.refresh()
    }
}
