/*
 * Loads workout templates and single training sessions from ObsaLinRepository and publishes them
 * to the UI. Each request launches in viewModelScope, runs the repository call on Dispatchers.IO,
 * and sets the LiveData value back on the main dispatcher. A failure publishes null, so observers
 * must treat null as the error case.
 */
package training.obsalin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.obsalin.ObsaLinRepository
import apiresult.Result
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinMapper
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObsaLinViewModel(
    private val obsaLinRepository: ObsaLinRepository,
    private val settingsRepository: SettingsRepository
): ViewModel(){

    /**
     * Holds the mapped templates from the latest load; it is null before the first load finishes
     * and after a failed one.
     */
    var obsaLinModel : ObsaLinModel? = null
    /**
     * SingleLiveEvent delivers each value once, so later observers should read obsaLinModel
     * instead.
     */
    val workoutsLiveData: SingleLiveEvent<ObsaLinModel?> = SingleLiveEvent()
    val templateObjectivePairs: SingleLiveEvent<ArrayList<Pair<Template, Objective>>> = SingleLiveEvent()
    val routineSessionLiveData : SingleLiveEvent<RoutineSession?> = SingleLiveEvent()

    /**
     * A failure clears the earlier model too, since obsaLinModel is overwritten with null.
     */
    fun requestGetListWorkouts(){
        viewModelScope.launch {
            // withContext keeps the repository call off the main thread, and the assignments that
            // follow run on Main, where setting .value is allowed.
            val workoutTemplatesResult = withContext(Dispatchers.IO){
                obsaLinRepository.getWorkoutTemplates()
            }
            // The when has no else branch, so Result has exactly these two cases.
            obsaLinModel = when(workoutTemplatesResult){
                is Result.Success -> ObsaLinMapper.getWorkouts(workoutTemplatesResult.data)
                is Result.Failure -> null
            }
            workoutsLiveData.value = obsaLinModel
        }
    }

    /**
     * Each call starts its own coroutine, so with overlapping calls the last one to finish sets
     * the value, which may not be the last one requested.
     */
    fun requestTrainingDataWithId(workoutId: Int){
        viewModelScope.launch {
            val responseApi = withContext(Dispatchers.IO) {
                obsaLinRepository.getSessionTrainingWithId(workoutId)
            }
            when(responseApi){
                is Result.Success -> routineSessionLiveData.value = responseApi.data
                is Result.Failure -> routineSessionLiveData.value = null
            }
        }
    }
}
