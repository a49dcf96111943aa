/*
 * Contract for workout edit view models: state and event flows to observe, initData to load
 * values, change methods for edits, saveChanges to persist them, and resetEvents to clear the
 * events.
 */
package workout.editor

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import app.ui.PhotoPickerAction
import kotlinx.coroutines.flow.StateFlow

abstract class WorkoutEditViewModelBase(
  settingsRepository: SettingsRepository
) : ViewModel() {

  /**
   * Exposed publicly from the settings repository passed to the constructor.
   */
  val customAppRepository = settingsRepository.customAppRepository

  abstract fun observeState(): StateFlow<EditWorkoutState>
  abstract fun observeEvents(): StateFlow<EditWorkoutEvents>

  abstract fun initData(
    name: String,
    photo: String?,
    cover: String?,
    isFavorite: Boolean
  )

  abstract fun changePhoto(photoActions: PhotoPickerAction, uri: Uri)

  abstract fun changeName(name: String)

  abstract fun changeIsFavorite(isFavorite: Boolean)

  abstract fun saveChanges()

  abstract fun resetEvents()
}
