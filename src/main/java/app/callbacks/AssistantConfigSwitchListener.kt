/*
 * Switch callback that shows the fragment's loading overlay, then runs
 * AssistantConfigChangeCoroutine with the new state in the view model's scope, so the work is
 * cancelled with the view model.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.settings.viewmodel.AssistantConfigChangeCoroutine
import com.zalnerix.settings.ui.AssistantConfigFragment
import kotlinx.coroutines.launch

class AssistantConfigSwitchListener(private val fragment: AssistantConfigFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { AssistantConfigChangeCoroutine(viewModel, isEnabled)() }
    }
}
