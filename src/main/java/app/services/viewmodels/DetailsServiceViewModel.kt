/*
 * Loads the details of one booked activity and cancels a booking, each in its own viewModelScope
 * coroutine with the repository call on the IO dispatcher. Details go into a DetailsUiState flow,
 * and the outcome of a cancellation goes into a separate Boolean flow, which a new details load
 * resets to false.
 */
package app.services.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.repository.TaskServiceRepository
import apiresult.Result
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.services.CancelBookedRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for Service Model.
 */
class DetailsServiceViewModel(
    val settingsRepository: SettingsRepository,
    private val taskServiceRepository: TaskServiceRepository) : ViewModel() {

    private val mutableExternalActivity: MutableStateFlow<DetailsUiState> = MutableStateFlow(DetailsUiState())
    val uiState: StateFlow<DetailsUiState> = mutableExternalActivity

    private val mutableLoading = MutableStateFlow(false)
    /**
     * Holds whether the last cancellation returned Result.Success; it starts false and
     * getExternalActivityData sets it back to false.
     */
    val isCancelSuccess: StateFlow<Boolean> = mutableLoading


    /*BOOKED SERVICE DATA*/
    fun getExternalActivityData(idActivity: String?, type: DiaryActivityActions) {
        mutableLoading.value = false
        viewModelScope.launch {
            val currentExternalActivityData = mutableExternalActivity.value.externalActivityData
            // Keeps the previously loaded data in the state while loading is true, so a reload
            // does not drop what was already shown.
            mutableExternalActivity.value = DetailsUiState(currentExternalActivityData, loading = true)
            val result = withContext(Dispatchers.IO) {
                // A null id is sent as an empty string.
                taskServiceRepository.getServiceBookedDetail(idActivity.orEmpty(), type)
            }
            // On failure the new state carries no data, so earlier details are dropped rather than
            // kept.
            when (result) {
                is Result.Success -> mutableExternalActivity.value = DetailsUiState(
                    result.data,
                    loading = false
                )
                is Result.Failure -> mutableExternalActivity.value = DetailsUiState(
                    loading = false
                )
            }
        }
    }

    // Sets the flag to whether the cancellation succeeded
    fun cancelExternalService(externalActivityId: String, bookingId: Int, cancelMessage: String) {
        viewModelScope.launch {
            val bookResult = withContext(Dispatchers.IO) {
                taskServiceRepository.cancelBookedService(
                    externalActivityId,
                    CancelBookedRequest(bookingId, cancelMessage)
                )
            }
            // A Failure stores false; since StateFlow skips equal values, a failure while the flag
            // is already false emits nothing new.
            mutableLoading.value = bookResult is Result.Success
        }
    }
}
