/*
 * Replaces one exercise inside a super serie with an exercise from the bank.
 * replaceExerciseInSuperSerie runs on the IO dispatcher over the current workoutItems. The list it
 * returns becomes workoutItems, and then processWorkout(false, false) runs on the caller's
 * context.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateNewWorkoutViewModel.replaceExerciseToSuperSerieCoroutine(
    superSerie: WorkoutSuperSerieItem,
    exerciseToReplace: WorkoutExerciseItem,
    newExercise: ExerciseBankItem,
) {
    val result: List<WorkoutItem> =
        withContext(Dispatchers.IO) {
            workout.list2.replaceExerciseInSuperSerie(
                superSerie,
                exerciseToReplace,
                newExercise,
                workoutItems,
            )
        }
    // Assigned before processWorkout, so that call works on the updated list.
    workoutItems = result
    processWorkout(false, false)
}
