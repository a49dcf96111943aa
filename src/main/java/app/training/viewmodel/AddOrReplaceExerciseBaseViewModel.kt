package app.training.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import training.AddReplaceExerciseRepository

/**
 * ViewModel con las configuraciones básicas para agregar o reemplazar.
 *
 * @property settingsRepository [[SettingsRepository]]
 * @property addOrReplaceExerciseRepository [[AddReplaceExerciseRepository]]
 */
class AddOrReplaceExerciseBaseViewModel(
    private val settingsRepository: SettingsRepository,
    private val addOrReplaceExerciseRepository: AddReplaceExerciseRepository
) : ViewModel() {

    /**
     * Observable para mostrar/ocultar barra de progreso.
     */
    val loadingState = SingleLiveEvent<Boolean>()

}
