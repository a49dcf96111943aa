/*
 * Holds the home screen's training-plan state as a StateFlow that starts at Loading.
 * requestTrainingPlanData starts a fallback chain of request classes, and each of them writes the
 * mutable flow directly. The chain ends in a loaded state, Empty or Error.
 */
package workout.home.plan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.home.ProgramResumeData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.home.WorkoutResumeRepository

class HomeTrainingPlanViewModel(
    internal val workoutResumeRepository: WorkoutResumeRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Only one of these is shown at a time. Empty comes only when the last fallback, the program
     * request, fails. Error comes only from a failure of the first request.
     */
    sealed class TrainingPlanState {
        object Loading : TrainingPlanState()
        class WorkoutResumeLoaded(val workoutResumeData: WorkoutResumeData) : TrainingPlanState()
        class ProgramResumeLoaded(val programResumeData: ProgramResumeData) : TrainingPlanState()
        class WorkoutV2ResumeLoaded(val workoutV2ResumeData: WorkoutV2ResumeData) :
            TrainingPlanState()

        object Empty : TrainingPlanState()
        object Error : TrainingPlanState()
    }

    /**
     * Internal so the request classes can write it; collectors only get the read-only uiState
     * below.
     */
    internal val mutableUiState = MutableStateFlow<TrainingPlanState>(TrainingPlanState.Loading)
    val uiState: StateFlow<TrainingPlanState> = mutableUiState.asStateFlow()

    /** Training plan first, then the assigned workout, then the assigned program. */
    fun requestTrainingPlanData() {
        // Runs in viewModelScope, so the chain and the steps it launches later are cancelled when
        // the ViewModel is cleared. A repeat call does not set Loading again before it starts.
        viewModelScope.launch { RequestTrainingPlanData(this@HomeTrainingPlanViewModel).invoke() }
    }

}
