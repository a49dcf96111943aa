/*
 * Picks the diary tab's training mode. A successful workout-resume request gives ROUTINE with its
 * data. Any failure falls back to the center permission, which chooses SELF_TRAINING or NOTHING
 * with null data.
 */
package app.diary.viewmodel

import app.diary.legacy.TrainingMode
import apiresult.Result
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkTrainingCoroutine(
    onResult: (mode: TrainingMode?, data: WorkoutResumeData?) -> Unit,
    viewModel: TabDiaryViewModel
) {
    val result = withContext(Dispatchers.IO) {
        viewModel.workoutResumeRepository.getWorkoutResume()
    }
    when (result) {
        is Result.Success -> onResult(TrainingMode.ROUTINE, result.data as WorkoutResumeData)
        is Result.Failure -> {
            // This is read on the caller's context after the IO call has returned.
            val center = viewModel.settingsRepository.getCenterSettingAndPermission()
            if (center.centerPermission.canMemberAssignWorkout) onResult(
                TrainingMode.SELF_TRAINING,
                null
            ) else onResult(TrainingMode.NOTHING, null)
        }
    }
}
