/*
 * Computes the workout list that results from choosing an exercise. When the target is a
 * super-series, the matching exercise inside it is replaced; a single exercise item is replaced
 * outright. A null or any other target appends the exercise. workoutItemsManager builds each
 * result from the current workoutItems, and this function returns it without storing it.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

fun CreateNewWorkoutViewModel.processIntegrationMachine2(
    item: WorkoutItem?,
    workoutExercise: WorkoutExerciseItem
): List<WorkoutItem> {
    val currentList = workoutItems
    return when (item) {
        /**
         * Cambiar ejercicio de una SuperSerie
         * */
        is WorkoutSuperSerieItem -> {
            // first throws NoSuchElementException when no exercise in the super-series has the
            // same idExercise on the N0T_INTEGRATION platform.
            val exerciseToReplace = item.exercises.first {
                it.idExercise == workoutExercise.idExercise &&
                        it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
            }
            workoutItemsManager.replaceManualExerciseInSuperSerie(item, exerciseToReplace, workoutExercise, currentList)
        }
        /**
         * Cambiar ejercicio simple
         * */
        is WorkoutExerciseItem -> {
            workoutItemsManager.replaceExerciseItem(item, workoutExercise, currentList)
        }
        /**
         * Agregar nuevo ejercicio
         * */
        else -> {
            workoutItemsManager.appendExercise(workoutExercise, currentList)
        }
    }
}
