/*
 * Holds the repositories and the saveSuccess event that the addActivity, addSport, replaceActivity
 * and replaceSport extension functions use.
 */
package app.training.viewmodel

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import training.AddReplaceExerciseRepository

class AddOrReplaceSportActivityViewModel(
    val settingsRepository: SettingsRepository,
    val addOrReplaceRepository: AddReplaceExerciseRepository
) : ViewModel() {

    val saveSuccess = SingleLiveEvent<Boolean>()


}
