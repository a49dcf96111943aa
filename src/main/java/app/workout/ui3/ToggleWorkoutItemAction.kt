/*
 * Adds or removes a workout item in the selection held by itemsState, treating order as identity,
 * and publishes a fresh ActionsInWorkout with the same action.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.viewmodels.ActionsInWorkout

/**
 * Toggles a WorkoutItem in/out of the selected items list by matching on order.
 */
private class ToggleWorkoutItemAction(
    private val itemsState: MutableState<ActionsInWorkout?>
) : (WorkoutItem) -> Unit {
    override fun invoke(item: WorkoutItem) {
        val current = itemsState.value!!
        // E.g. orders [1, 3]: toggling order 3 leaves [1], toggling order 2 gives [1, 3, 2].
        val updated = if (current.items.any { it.order == item.order }) {
            current.items.filter { it.order != item.order }
        } else {
            current.items + item
        }
        itemsState.value = ActionsInWorkout(action = current.action, items = updated)
    }
}
