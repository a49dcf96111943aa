/*
 * Adds one exercise to a given week and day of a workout. The view model's scope launches a
 * coroutine, the repository call runs on the IO dispatcher, and the result only decides the
 * boolean posted to loadingState.
 */
package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun addExerciseCoroutine(
    action: AddOrReplaceExerciseBaseViewModel, idWorkoutHeader: Int, idExercise: Int,
    numberWeek: Int, numberDay: Int
) = action.viewModelScope.launch {
    val resource = withContext(Dispatchers.IO) {
        // The request list holds a single AddExercise with distance and time of 0 and no
        // description text. idWorkoutHeader is passed both as the call's first argument and inside
        // the item.
        action.addOrReplaceExerciseRepository.addExerciseActivityOrSportSession(
            idWorkoutHeader,
            arrayListOf(
                AddExercise(
                    idExercise = idExercise,
                    idWorkoutHeader = idWorkoutHeader,
                    numberWeek = numberWeek,
                    numberDay = numberDay,
                    distance = 0,
                    time = 0,
                    description = ""
                )
            )
        )
    }

    // Loading ends (false) only on success; a failure keeps the screen so the member can retry.
    action.loadingState.postValue(resource !is Result.Success)
}
