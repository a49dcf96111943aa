/*
 * Keeps an editable copy of one workout and saves it through the workout repository. initData
 * loads the stored values, and each change method records an edit and then rebuilds the screen
 * state from the edits layered over the stored values. saveChanges sends the merged values and
 * reports loading, success or error through a separate events flow, which resetEvents clears.
 */
package workout.editor

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.ui.PhotoPickerAction
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutV2Repository

class EditMyWorkoutViewModel(
  private val workoutId: String,
  settingsRepository: SettingsRepository,
  private val workoutRepository: WorkoutV2Repository
) : WorkoutEditViewModelBase(settingsRepository) {

  private val eventsState = MutableStateFlow(EditWorkoutEvents())
  private val stateFlow = MutableStateFlow(EditWorkoutState())

  /**
   * Null means the user has not changed that field, so the stored value is used instead.
   */
  private var editedName: String? = null
  private var editedUri: Uri? = null

  private var originalName: String = ""
  private var photoUrl: String? = null
  private var coverUrl: String? = null
  private var isFavorite = false

  /**
   * For example, originalName "Legs" with editedName null yields the name "Legs", and photoUrl is
   * parsed into a Uri only when no photo was picked.
   */
  private fun pushState() {
    val resultName = editedName ?: originalName
    val resultUri = editedUri ?: photoUrl?.let(Uri::parse)

    stateFlow.value = EditWorkoutState(
      name = resultName,
      uriData = resultUri,
      isFavorite = isFavorite
    )
  }

  override fun observeState(): StateFlow<EditWorkoutState> = stateFlow.asStateFlow()

  override fun observeEvents(): StateFlow<EditWorkoutEvents> = eventsState.asStateFlow()

  override fun initData(
    name: String,
    photo: String?,
    cover: String?,
    isFavorite: Boolean
  ) {
    viewModelScope.launch {
      editedName = null
      editedUri = null
      stateFlow.value = EditWorkoutState()

      originalName = name
      // A null photo or cover keeps any URL stored by an earlier call rather than clearing it.
      if (photo != null) {
        photoUrl = photo
      }
      if (cover != null) {
        coverUrl = cover
      }
      this@EditMyWorkoutViewModel.isFavorite = isFavorite
      pushState()
    }
  }

  override fun changePhoto(photoActions: PhotoPickerAction, uri: Uri) {
    viewModelScope.launch {
      editedUri = uri
      pushState()
    }
  }

  override fun changeName(name: String) {
    viewModelScope.launch {
      editedName = name
      pushState()
    }
  }

  override fun changeIsFavorite(isFavorite: Boolean) {
    viewModelScope.launch {
      this@EditMyWorkoutViewModel.isFavorite = isFavorite
      pushState()
    }
  }

  override fun saveChanges() {
    // Set before the coroutine starts, so loading shows as soon as saveChanges returns.
    eventsState.value = EditWorkoutEvents(loading = true)
    viewModelScope.launch {
      // The favorite update runs concurrently with the name and photo edit, which runs on the IO
      // dispatcher.
      val favoriteResultDeferred = async { workoutRepository.setFavoriteWorkout(workoutId, isFavorite) }
      val nameAndPhotoResult = withContext(Dispatchers.IO) {
        workoutRepository.editMyWorkout(
          workoutId = workoutId,
          title = editedName ?: originalName,
          imagePath = editedUri,
          workoutHead = photoUrl,
          miniHead = coverUrl
        )
      }
      val favoriteResult = favoriteResultDeferred.await()
      // Success needs both calls to return Result.Success, and any other result from either call
      // reports an error.
      if (favoriteResult is Result.Success<*> && nameAndPhotoResult is Result.Success<*>) {
        eventsState.value = EditWorkoutEvents(successChanges = true)
      } else {
        eventsState.value = EditWorkoutEvents(errorInChanges = true)
      }
    }
  }

  /**
   * Returns all three event flags to false.
   */
  override fun resetEvents() {
    eventsState.value = EditWorkoutEvents()
  }
}
