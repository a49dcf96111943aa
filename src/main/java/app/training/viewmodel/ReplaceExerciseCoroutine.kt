package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Workout header, day and week all come from the exercise being replaced.
 */
fun replaceExerciseCoroutine(
    action: AddOrReplaceExerciseDetailViewModel, exerciseToReplace: Exercise, idExerciseNew: Int
) = action.viewModelScope.launch {
    val resource = withContext(Dispatchers.IO) {
        // Note the argument order: day comes before week.
        action.repository.replaceExerciseActivityOrSportSession(
            exerciseToReplace,
            idExerciseNew,
            exerciseToReplace.idWorkoutHeader,
            exerciseToReplace.numberDay,
            exerciseToReplace.numberWeek
        )
    }

    // Posts true only on success; otherwise false.
    action.loadingState.postValue(resource is Result.Success)
}
