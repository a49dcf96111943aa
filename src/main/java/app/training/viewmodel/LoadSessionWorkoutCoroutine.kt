/*
 * Loads one week of a workout session on the IO dispatcher, then posts its exercises to the
 * exercises LiveData, or an empty list on failure.
 */
package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun loadSessionWorkoutCoroutine(viewModel: RoutineSessionViewModel, idWorkoutHeader: Int, numberWeek:Int) = viewModel.viewModelScope.launch {
    val resource = withContext(Dispatchers.IO) {
        viewModel.trainingRepository.getWorkoutSession(idWorkoutHeader, numberWeek)
    }
    when (resource) {
        is Result.Success -> {
            viewModel.routineSession = resource.data

            //Method To Collect Exercises from list
            viewModel.collectSessionExercises()
            // This runs after collectSessionExercises and posts a fresh copy of allExercises
            // rather than the list itself.
            viewModel.exercises.postValue(ArrayList<Exercise>().apply {
                addAll(viewModel.allExercises)
            })
        } is Result.Failure -> viewModel.exercises.postValue(ArrayList())
    }
}
