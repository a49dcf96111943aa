/*
 * Toggle callback that shows the loading overlay and launches checkWantPollsContinuation with the
 * checked value in the view model's scope. Unlike the enabled listener, it stores nothing on the
 * view model first.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.settings.viewmodel.checkWantPollsContinuation
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import kotlinx.coroutines.launch

class NotificationNoticesRefreshListener(private val fragment: NotificationNoticesSettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        val viewModel = fragment.notificationNoticesViewModel
        viewModel.viewModelScope.launch { checkWantPollsContinuation(viewModel, isChecked) }
    }
}
