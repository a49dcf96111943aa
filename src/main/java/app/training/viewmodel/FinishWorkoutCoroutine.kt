/*
 * Finishes a workout session. On the IO dispatcher it builds the list of exercises to validate and
 * sends it, with the optional satisfaction and stats, to the training repository. It then posts
 * the result's data to exerciseCount, or -1 on failure.
 */
package app.training.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.StatWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun finishWorkoutCoroutine(viewModel: RoutineSessionViewModel, validateAll: Boolean, idWorkoutHeader: Int, satisfaction: Int? = null, statWorkout: StatWorkout? = null) =
    viewModel.viewModelScope.launch {
        val resource = withContext(Dispatchers.IO) {
            val validateWorkout = ArrayList<ValidateWorkout>()
            // When validateAll is false the list stays empty, so the workout is finished without
            // validating any exercise.
            if (validateAll) {
                val allExercises: List<Exercise> = viewModel.allExercises
                allExercises.forEach { exercise ->
                    // TODO: There is an special case
                    //     sometimes there is a contradiction between completed veariable and measures cancel
                    //     so before to add some workout as not completed be sure that this workout hasn't
                    //     dateValidation.
                    if (!(exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty() && !exercise.dateCancelation.isNullOrEmpty())) {
                        // An exercise is skipped only when it is completed and has both a
                        // validation date and a cancellation date. For example, a completed
                        // exercise with no cancellation date is still added, and every added entry
                        // carries the flag true.
                        validateWorkout.add(ValidateWorkout(exercise.idExerciseDetail, true))
                    }
                }
            }
            viewModel.trainingRepository.finishWorkout(
                idWorkoutHeader,
                validateWorkout,
                satisfaction,
                statWorkout
            )
        }
        when (resource) {
            is Result.Success -> viewModel.exerciseCount.postValue(resource.data)
            is Result.Failure -> viewModel.exerciseCount.postValue(-1)
        }
    }
