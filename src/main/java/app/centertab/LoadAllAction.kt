/*
 * Starts two coroutines in the view model's scope, one that closes the dialog and one that updates
 * the screen with the flag set to true.
 */
package app.centertab

import androidx.lifecycle.viewModelScope
import center.accountselector.CloseDialogAction
import center.accountselector.MyCenterViewModel
import center.accountselector.UpdateScreenCoroutine
import kotlinx.coroutines.launch

class LoadAllAction(private val viewModel: MyCenterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = CloseDialogAction(viewModel))
        // launch returns at once, so both coroutines run without this method waiting, and neither
        // is ordered after the other.
        viewModel.viewModelScope.launch(block = UpdateScreenCoroutine(viewModel, true))
    }
}
