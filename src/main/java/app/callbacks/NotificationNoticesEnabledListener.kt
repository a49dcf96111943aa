/*
 * Toggle callback for notification notices that shows the loading overlay and stores the checked
 * state on the view model synchronously. It then launches checkNotificationContinuation with the
 * same value, so the stored state is set before the coroutine runs.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.settings.viewmodel.checkNotificationContinuation
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import kotlinx.coroutines.launch

class NotificationNoticesEnabledListener(private val fragment: NotificationNoticesSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        val viewModel = fragment.notificationNoticesViewModel
        viewModel.setNotificationEnabled(isChecked)
        viewModel.viewModelScope.launch { checkNotificationContinuation(viewModel, isChecked) }
    }
}
