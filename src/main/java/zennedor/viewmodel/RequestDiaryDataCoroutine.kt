/*
 * Loads the diary for a ZenneDorViewModel and writes each stage into that view model's mutable UI
 * state flow. A call first publishes a loading state, then fetches schedule tasks on
 * Dispatchers.Default. It finishes with the full data, a filtered copy, or null data on failure.
 */
package zennedor.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestDiaryDataCoroutine(
    private val viewModel: ZenneDorViewModel,
    private val filterCheckInOut: Boolean
) {

    suspend fun requestYourDiaryData() {
        // Published before the fetch so observers show loading; each branch below sets loading
        // back to false.
        viewModel.mutableUiState.value = ZenneDorUiState(loading = true, data = null)
        // Only the repository call runs on Dispatchers.Default; the state writes stay on the
        // caller's context.
        val result = withContext(Dispatchers.Default) {
            viewModel.getSheduleTaskRepository.getScheduleTask()
        }
        when (result) {
            is Result.Success -> {
                if (filterCheckInOut) {
                    // Drop activity bookings and waiting-queue entries
                    val listFilter = ArrayList<DiaryActivityDataItem>()
                    listFilter.addAll(result.data.filter {
                        (it.action != DiaryActivityActions.ACTIVITY.id && it.action != DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id)
                    })
                    viewModel.mutableUiState.value =
                        ZenneDorUiState(loading = false, data = DiaryActivityData().apply {
                            addAll(listFilter)
                        })
                } else
                    viewModel.mutableUiState.value =
                        ZenneDorUiState(loading = false, data = result.data)
            }
            is Result.Failure -> {
                // The error is not stored; loading false with null data is the only sign of
                // failure.
                viewModel.mutableUiState.value = ZenneDorUiState(loading = false, data = null)
            }
        }
    }
}
