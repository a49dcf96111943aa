/*
 * Chooses the training mode for the diary: a successful workout-resume request yields ROUTINE with
 * its data, while a failure falls back to the center's canMemberAssignWorkout permission.
 */
package app.diary.legacy

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainDiaryViewModel.checkTrainingAction(onTrainingResult: (trainingMode:TrainingMode, workoutData: WorkoutResumeData?) -> Unit) {
    viewModelScope.launch {
        when (val result = withContext(Dispatchers.IO) {
            workoutResumeRepository.getWorkoutResume()
        }) {
            is Result.Success -> onTrainingResult(TrainingMode.ROUTINE, result.data as WorkoutResumeData)
            is Result.Failure -> {
                // On failure no workout data is passed; SELF_TRAINING is offered only when the
                // center lets members assign workouts, otherwise NOTHING.
                if (settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberAssignWorkout) {
                    onTrainingResult(TrainingMode.SELF_TRAINING, null)
                } else {
                    onTrainingResult(TrainingMode.NOTHING, null)
                }
            }
        }
    }
}
