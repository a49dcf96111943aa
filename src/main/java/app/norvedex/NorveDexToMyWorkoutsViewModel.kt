/*
 * Saves the shared draft workout through the workout repository under the given workout id, and
 * owns the state flow the screen observes. saveToMyWorkouts first publishes a loading state. It
 * then runs the repository call on the IO dispatcher and either publishes a saved state and
 * removes the local Pictures directory, or publishes an error.
 */
package app.norvedex

import android.content.Context
import apiresult.Result
import app.config.PermissionStatus
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import workout.repository.WorkoutV2Repository

class NorveDexToMyWorkoutsViewModel(
    context: Context,
    settingsRepository: SettingsRepository,
    private val workoutRepository: WorkoutV2Repository,
    argsWorkoutId: String
) : SaveToMyWorkoutsViewModel(
    context = context,
    settingsRepository = settingsRepository
) {

    private val workoutId = argsWorkoutId

    private val uiStateFlow = MutableStateFlow(SaveWorkoutUiState())
    override val uiState: StateFlow<SaveWorkoutUiState> = uiStateFlow.asStateFlow()

    override fun saveToMyWorkouts() {
        publishState(loading = true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The right-hand side reads the view model's template property, because the local
                // of the same name is not in scope until this declaration ends.
                val template = MyWorkoutTemplate(
                    template.name,
                    template.isFavorite,
                    template.base64photo
                )
                return@withContext workoutRepository.saveWorkoutToMyWorkouts(
                    workoutId,
                    template
                )
            }
            // Any Success counts, whatever it carries. The saved state replaces the whole state,
            // so loading, photo and template go back to their defaults.
            if (result is Result.Success) {
                uiStateFlow.value = SaveWorkoutUiState(saved = true)
                // Clear the temporary pictures once the workout is saved
                val directory = File(context.filesDir, "Pictures")
                if (!directory.exists()) {
                    directory.mkdir()
                }
                if (directory.isDirectory) {
                    // Files are deleted first because File.delete removes only an empty directory.
                    // A null from listFiles skips the loop.
                    directory.listFiles()?.forEach { it.delete() }
                    directory.delete()
                }
            } else {
                publishState(error = true)
            }
        }
    }

    override fun publishState(
        permissionStatus: PermissionStatus?,
        error: Boolean,
        loading: Boolean
    ) {
        // A fresh MyWorkoutTemplate is built so the emitted state does not share the mutable draft
        // object.
        uiStateFlow.value =
            SaveWorkoutUiState(
                loading = loading,
                error = error,
                permissionStatus = permissionStatus,
                photoUri = photoUri,
                template = MyWorkoutTemplate(
                    name = template.name,
                    base64photo = template.base64photo,
                    isFavorite = template.isFavorite
                )
            )
    }
}
