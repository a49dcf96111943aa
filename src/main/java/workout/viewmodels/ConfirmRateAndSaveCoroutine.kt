package workout.viewmodels

import android.content.Context
import apiresult.Result
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the rated workout off the main thread, then publishes exactly one event: success after
 * clearing stored pictures, or a save error.
 */
internal suspend fun confirmRateAndSave(
    context: Context,
    viewModel: RateAndSaveViewModel
) {
    val result = withContext(Dispatchers.IO) {
        saveWorkoutResult(viewModel)
    }
    if (result is Result.Success) {
        // Remove the pictures stored for the series once the workout is saved
        val picturesDir = File(context.filesDir, "Pictures")
        if (!picturesDir.exists()) {
            picturesDir.mkdir()
        }
        if (picturesDir.isDirectory) {
            // listFiles returns null on an I/O error, so deletion is skipped rather than crashing;
            // the directory is removed only when already empty.
            picturesDir.listFiles()?.forEach { it.delete() }
            picturesDir.delete()
        }
        viewModel.uiStateFlow.value =
            RateAndSaveEvents(onConfirmProcessSuccess = true)
    } else {
        viewModel.uiStateFlow.value =
            RateAndSaveEvents(onSaveError = true)
    }
}

private suspend fun saveWorkoutResult(viewModel: RateAndSaveViewModel) =
    with(viewModel) {
        workoutRepository.saveWorkoutToMyWorkouts(
            workoutId = workoutId, body = MyWorkoutTemplate(
                name = currentForm.name.orEmpty(),
                isFavorite = currentForm.isFavorite,
                base64photo = base64Photo
            )
        )
    }
