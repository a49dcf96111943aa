/*
 * Renumbers a reordered list of workout items and stores a copy as the editor's workout details.
 */
package workout.viewmodels

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

fun WorkoutEditorViewModel.getWorkoutReorderedCoroutine(listOfWorkoutItem: List<WorkoutItem>) {
    val data = workoutUiData
    val listReordered = workout.list2.renumberItems(listOfWorkoutItem)
    data.details = ArrayList(listReordered)
}
