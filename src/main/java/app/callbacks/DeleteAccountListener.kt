/*
 * Confirmation callback for account deletion that shows the loading overlay and removes the delete
 * button from the layout, so it cannot be pressed again. It then launches
 * deleteAccountContinuation in the view model's scope.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialogs.ResultScreenFragment
import app.settings.viewmodel.deleteAccountContinuation
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment
import kotlinx.coroutines.launch

class DeleteAccountListener(private val fragment: DeleteAccountSettingsFragment) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        fragment.binding.deleteButtonLayout.visibility = View.GONE
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { deleteAccountContinuation(viewModel) }
    }
}
