/*
 * Loads the workout resume into one state LiveData, falling back to a second request in one case.
 * requestTrainingPlanData runs the first request on IO. Success gives ResumeDataState. A failure
 * whose data is an ErrorData with code 1001 starts requestTrainingPlanDataV2, and every other
 * failure gives ErrorState. The V2 request gives either ResumeDataV2State or EmptyState, so
 * observers see one final state per call.
 */
package app.diary.legacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.home.WorkoutResumeRepository

class TrainingPlanViewModel(
    private val workoutResumeRepository: WorkoutResumeRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    fun requestTrainingPlanData() {
        viewModelScope.launch {
            // The suspending call runs on IO, and the result is handled back on viewModelScope's
            // dispatcher, where state.value is assigned.
            when (val response = withContext(Dispatchers.IO) {
                workoutResumeRepository.getWorkoutResume()
            }) {
                is Result.Success -> {
                    state.value = TrainingPlanState.ResumeDataState(response.data as WorkoutResumeData)
                }
                is Result.Failure -> {
                    // Failure cases: null data gives ErrorState. An ErrorData with code 1001
                    // switches to V2. An ErrorData with code 500, or data of any other type, makes
                    // the safe cast yield null or a non-matching code, which also gives
                    // ErrorState.
                    val responseData = response.data
                    with(responseData) {
                        if(this != null){
                            // Error 1001 switches to the V2 training plan request
                            if ((this as? ErrorData)?.code == 1001) {
                                requestTrainingPlanDataV2()
                            } else {
                                state.value = TrainingPlanState.ErrorState
                            }
                        }
                        else {
                            state.value = TrainingPlanState.ErrorState
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts its own coroutine, so the first request's coroutine ends without writing state. Only
     * this one sets the outcome.
     */
    private fun requestTrainingPlanDataV2() {
        viewModelScope.launch {
            when (val responseV2 = withContext(Dispatchers.IO) {
                workoutResumeRepository.getWorkoutResumeV2()
            }) {
                is Result.Success -> {
                    state.value = TrainingPlanState.ResumeDataV2State(responseV2.data as WorkoutV2ResumeData)
                }
                is Result.Failure -> {
                    // A V2 failure is reported as EmptyState, never ErrorState, whatever the
                    // failure carries.
                    state.value = TrainingPlanState.EmptyState
                }
            }
        }
    }

    /**
     * This is a plain MutableLiveData, so a new observer gets the latest state again. It is set
     * only from viewModelScope coroutines.
     */
    val state = MutableLiveData<TrainingPlanState>()

    /**
     * Four outcomes: two success shapes, one for each API version, plus an error and an empty
     * result. Only V1 failures give ErrorState, and only V2 failures give EmptyState.
     */
    sealed class TrainingPlanState {
        class ResumeDataState(val data: WorkoutResumeData) : TrainingPlanState()
        class ResumeDataV2State(val data: WorkoutV2ResumeData) : TrainingPlanState()
        object ErrorState : TrainingPlanState()
        object EmptyState : TrainingPlanState()
    }
}
