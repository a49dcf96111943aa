package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 /**
  * Adds one exercise detail to the given workout, week and day.
  */
 fun addExerciseCoroutine(
    action: AddOrReplaceExerciseDetailViewModel, idWorkoutHeader: Int, idExercise: Int,
    numberWeek: Int, numberDay: Int
) = action.viewModelScope.launch {
    val resource = withContext(Dispatchers.IO) {
        // Repository call runs on IO, so the main thread is not blocked.
        action.repository.addExerciseActivityOrSportSession(
            idWorkoutHeader,
            arrayListOf(
                AddExercise(
                    idExerciseDetail = idExercise,
                    idWorkoutHeader = idWorkoutHeader,
                    numberWeek = numberWeek,
                    numberDay = numberDay
                )
            )
        )
    }

    // Posts true only on success; any failure posts false.
    action.loadingState.postValue(resource is Result.Success)
}
