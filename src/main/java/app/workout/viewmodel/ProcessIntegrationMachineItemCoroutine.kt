package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * The result depends on the item's type: a super serie has its manual copy replaced, a single
 * exercise is replaced, and anything else (null: nothing to replace) gets the integration exercise appended.
 */
internal fun WorkoutViewModel.processIntegrationMachineItemCoroutine(
    workoutItem: WorkoutItem?,
    integrationExercise: WorkoutExerciseItem
) = when (workoutItem) {
    is WorkoutSuperSerieItem -> {
        // first throws NoSuchElementException if no non-integrated exercise in the super serie has
        // the same idExercise.
        val manualExercise = workoutItem
            .exercises
            .first {
                it.idExercise == integrationExercise.idExercise &&
                        it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
            }
        workout.list2.replaceManualExerciseInSuperSerie(workoutItem, manualExercise, integrationExercise, workoutItems)
    }

    is WorkoutExerciseItem -> workout.list2.replaceExerciseItem(workoutItem, integrationExercise, workoutItems)

    else -> workout.list2.appendExercise(integrationExercise, workoutItems)
}
