package training.obsalin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.zalnerix.common.entities.api.training.series.BraroVia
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
    val settingsRepository: SettingsRepository,
    private val hasPreviousTrainingController: PreviousTrainingChecker,
    private val obsaLinRepository: ObsaLinRepository
): ViewModel() {

    val confirmPlanChangeRequired = SingleLiveEvent<Boolean>()
    val planChangeSuccess = SingleLiveEvent<Boolean>()
    /** True while the routine is being assigned (the session's screens observe it). */
    val isLoading = MutableLiveData<Boolean?>()
    /** A serie of the routine's exercise changed: its screens go back (nothing edits one before assigning). */
    val onSerieChange = SingleLiveEvent<BraroVia?>()

    fun navigateUp(navController: NavController) {
        navController.navigateUp()
    }

    /**
     * Only PREVIOUS_TRAINING asks the UI to confirm; the UI must then call
     * confirmTrainingPlanChange itself. ERROR_REQUEST reports failure without assigning, and any other
     * state assigns the routine at once.
     */
    fun checkNewTrainingPlan(routineId: Int){
        viewModelScope.launch {
            when(hasPreviousTrainingController.hasPreviousTraining()){
                ProgramAccessState.ERROR_REQUEST -> planChangeSuccess.value = false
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
            isLoading.value = true
            val newPlanResult = withContext(Dispatchers.IO) {
                 obsaLinRepository.assignNewRoutine(routineId)
            }
            isLoading.value = false
            planChangeSuccess.value = newPlanResult is Result.Success
        }
    }

}
