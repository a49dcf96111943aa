/*
 * Loads one day's schedule for the view model's service and publishes it filtered by the staff
 * selection. A non-blank date replaces selectedDate and clears the staff selection, while a null
 * or blank date reloads the day already selected. The request runs on the IO dispatcher inside
 * viewModelScope, and its result is cached in slotsAndProfessionals. FilterSlotsInTime then builds
 * the UI state on the Default dispatcher.
 */
package app.services.viewmodels

import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.services.viewmodels.BookServiceViewModel.DetailServiceUiEvent
import app.services.viewmodels.BookServiceViewModel.DetailServiceUiState
import com.zalnerix.common.entities.api.services.mapToUIData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GetSlotsInDaySelected(
    private val viewModel: BookServiceViewModel,
    private val date: String?,
) {
    operator fun invoke() {
        // Changing the day resets processedIds, so staff chosen for another day do not filter the
        // new one.
        if (date.isNullOrBlank().not()) {
            viewModel.processedIds = hashSetOf()
            viewModel.selectedDate = date
        }
        viewModel.viewModelScope.launch {
            viewModel.uiEventFlow.value = DetailServiceUiEvent(loading = true)
            val slotsResult = withContext(Dispatchers.IO) {
                // Without a selected day, today's date in UTC is requested
                val day = viewModel.selectedDate
                    ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(Date())
                viewModel.servicesRepository.getServiceSchedule(
                    viewModel.idService,
                    day
                )
            }
            when (slotsResult) {
                is Result.Failure -> {
                    viewModel.uiEventFlow.value = DetailServiceUiEvent(showErrorDialog = true)
                    // On failure the error event replaces the loading event, and both the state
                    // and the cached slots keep their previous values.
                    return@launch
                }

                is Result.Success -> viewModel.slotsAndProfessionals =
                    slotsResult.data.mapToUIData(
                        formatDate = "HH:mm",
                        timeZoneData = viewModel.settingsRepository.getTimeZoneData()
                    )
            }
            viewModel.uiStateFlow.value = DetailServiceUiState(
                slotAndProfessionals = withContext(Dispatchers.Default) {
                    FilterSlotsInTime(viewModel)()
                }
            )
            viewModel.uiEventFlow.value = DetailServiceUiEvent(loading = false)
        }
    }
}
