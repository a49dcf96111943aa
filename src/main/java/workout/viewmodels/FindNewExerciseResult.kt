/*
 * Requests the exercises version, passing 0 when the cached bank is empty and null otherwise,
 * including when no bank is cached.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.exercisesbank.isEmpty

suspend fun AddOrReplaceExerciseViewModel.findNewExerciseResult() =
        exercisesBankRepository.getExercisesVersion(if(exercisesBank?.isEmpty() == true) 0 else null)
