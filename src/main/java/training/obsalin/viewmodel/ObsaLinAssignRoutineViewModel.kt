package training.obsalin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.obsalin.ObsaLinRepository
import app.workout.previoustraining.PreviousTrainingChecker
import app.workout2.ProgramAccessState
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObsaLinAssignRoutineViewModel(
    private val settingsRepository: SettingsRepository,
    private val hasPreviousTrainingController: PreviousTrainingChecker,
    private val obsaLinRepository: ObsaLinRepository
): ViewModel() {

    val confirmPlanChangeRequired = SingleLiveEvent<Boolean>()
    val planChangeSuccess = SingleLiveEvent<Boolean>()

    /**
     * Only PREVIOUS_TRAINING asks the UI to confirm; the UI must then call
     * confirmTrainingPlanChange itself. ERROR reports failure without assigning, and any other
     * state assigns the routine at once.
     */
    fun checkNewTrainingPlan(routineId: Int){
        viewModelScope.launch {
            when(hasPreviousTrainingController.checkPreviousTraining()){
                ProgramAccessState.ERROR -> planChangeSuccess.value = false
                ProgramAccessState.PREVIOUS_TRAINING -> {
                    confirmPlanChangeRequired.value = true
                }
                else -> confirmTrainingPlanChange(routineId)
            }
        }
    }

    /**
     * Assigns with no previous-training check; any non-Success result is reported as false.
     */
    fun confirmTrainingPlanChange(routineId: Int){
        viewModelScope.launch {
            val newPlanResult = withContext(Dispatchers.IO) {
                 obsaLinRepository.assignNewRoutine(routineId)
            }
            planChangeSuccess.value = newPlanResult is Result.Success
        }
    }

}
