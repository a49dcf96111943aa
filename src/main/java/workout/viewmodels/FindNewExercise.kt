/*
 * Fetches the exercise bank on the IO dispatcher. On a success with status 200, it stores the bank
 * and reapplies filtering with a null filter. On failure, it replaces the state with one whose
 * last flag is true.
 */
package workout.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import workout.viewmodels.AddOrReplaceExerciseViewModel.AddOrReplaceExerciseState

suspend fun AddOrReplaceExerciseViewModel.findNewExercise() {
    val result = withContext(Dispatchers.IO) {
        findNewExerciseResult()
    }
    when (result) {
        is Result.Success -> {
            // A success with any other status leaves the bank and the state unchanged.
            if (result.data.first == 200) {
                exercisesBank = result.data.second
                filterExercise(null)
            }
        }
        is Result.Failure -> {
            mutableState.value =
                AddOrReplaceExerciseState(null, false, null, true)
        }
    }
}
