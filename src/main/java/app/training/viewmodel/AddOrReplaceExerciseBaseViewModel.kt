package app.training.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import training.AddReplaceExerciseRepository

/**
 * ViewModel con las configuraciones básicas para agregar o reemplazar.
 *
 * @property settingsRepository [[SettingsRepository]]
 * @property addOrReplaceExerciseRepository [[AddReplaceExerciseRepository]]
 */
class AddOrReplaceExerciseBaseViewModel(
    val settingsRepository: SettingsRepository,
    val addOrReplaceExerciseRepository: AddReplaceExerciseRepository
) : ViewModel() {

    /**
     * Observable para mostrar/ocultar barra de progreso.
     */
    val loadingState = SingleLiveEvent<Boolean>()

    /**
     * Action 0 adds [newExercise] to the day's session of [basicData]; any other action replaces
     * basicData.exercise with it.
     */
    fun addOrReplaceExercise(newExercise: ExercisesObjectiveFilterItem, basicData: AddOrReplaceBasicData, action: Int) {
        if (action == 0) {
            addExerciseCoroutine(this, basicData.idWorkoutHeader, newExercise.id, basicData.numberWeek, basicData.numberDay)
        } else {
            replaceExerciseCoroutine(this, basicData.exercise!!, newExercise.id, newExercise.idTypeObjetive)
        }
    }

}
