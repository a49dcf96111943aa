/*
 * Maps the exercise to clone and every other exercise in the workout list to block details, then
 * hands both to the caller's action in one call.
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal fun WorkoutViewModel.prepareCloneLoadCoroutine(
    detailToClone: WorkoutExerciseItem,
    createExerciseAction : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit
) {
    val workoutDetailMapped = detailToClone.toWorkoutBlockDetail()

    // Super series add their inner exercises; other item types are skipped.
    val allManualExercises = buildList {
        workoutItems.forEach { item ->
            if (item is WorkoutSuperSerieItem) addAll(item.exercises)
            if (item is WorkoutExerciseItem) add(item)
        }
    }
    // Filtering uses equality, so every equal item is dropped.
    val allExercisesFiltered = allManualExercises
        .filterNot { it == detailToClone }
        .map { it.toWorkoutBlockDetail() }

    createExerciseAction.invoke(Pair(workoutDetailMapped, allExercisesFiltered))
}
