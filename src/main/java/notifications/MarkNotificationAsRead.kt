/*
 * Marks one notification as read on the IO dispatcher through the view model's repository, then
 * refreshes the view model's list. On success it clears the cached notification map and reloads
 * from page 0. On failure it replaces the whole UI state with one flagged as an error.
 */
package notifications

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarkNotificationAsRead(
    private val viewModel: NotificationsHistoryViewModel,
    private val notificationId: Int,
) {

    suspend fun markAsRead() {
        val markAsReadResult = withContext(Dispatchers.IO) {
            viewModel.notificationsHistoryRepository.markNotificationAsRead(notificationId)
        }

        when (markAsReadResult) {
            is Result.Success -> {
                viewModel.notificationMap.clear()
                val page = 0
                // Reload everything shown so far, starting again from the first page
                val pageSize = if (viewModel.currentPage == 0) {
                    viewModel.pageSize
                } else {
                    // For example, pageSize 20 and currentPage 2 give a single request of 22
                    // items.
                    viewModel.pageSize + viewModel.currentPage
                }
                viewModel.getNotificationHistory(true, page = page, pageSize = pageSize)
            }

            is Result.Failure -> {
                viewModel.mutableUiState.value = NotificationsHistoryViewModel.NotificationHistoryUiState(
                    showError = true,
                )
            }
        }
    }
}
