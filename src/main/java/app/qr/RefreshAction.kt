/*
 * Refresh callback: it first marks the view model as loading, then launches the QR update in the
 * view model's scope.
 */
package app.qr

import androidx.lifecycle.viewModelScope
import app.evlerix.EvleRixViewModel
import app.evlerix.updateQr
import kotlinx.coroutines.launch

class RefreshAction(private val viewModel: EvleRixViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState(isLoading = true)
        viewModel.viewModelScope.launch {
            viewModel.updateQr()
        }
    }
}
