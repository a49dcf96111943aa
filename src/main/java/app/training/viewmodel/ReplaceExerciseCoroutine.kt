package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The exercise being replaced names the session's entry; the new exercise goes by its id and its
 * objective ([idNewExerciseType], 5, 6 or 7).
 */
fun replaceExerciseCoroutine(
    action: AddOrReplaceExerciseBaseViewModel, exerciseToReplace: Exercise, idExerciseNew: Int,
    idNewExerciseType: Int
) = action.viewModelScope.launch {
    val resource = withContext(Dispatchers.IO) {
        action.addOrReplaceExerciseRepository.replaceElement(
            exerciseToReplace,
            idExerciseNew,
            exerciseToReplace.idTypeWorkout,
            0,
            idNewExerciseType
        )
    }

    // Loading ends (false) only on success; a failure keeps the screen so the member can retry.
    action.loadingState.postValue(resource !is Result.Success)
}
