/*
 * Toggles a workout item in the current selection, matching items by their order field.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.viewmodels.ActionsInWorkout

internal class WorkoutItemToggle2(
    private val itemsState: MutableState<ActionsInWorkout?>
) : (WorkoutItem) -> Unit {
    /**
     * If the item's order is absent, it is appended; otherwise every item with that order is
     * removed. For example, orders [1,3] toggled with 2 give [1,3,2], and toggled with 3 give [1].
     */
    override fun invoke(item: WorkoutItem) {
        // A null selection makes this throw.
        val current = itemsState.selectedExercise()!!
        val selectedItems = mutableListOf<WorkoutItem>()
        if (current.items.any { it.order == item.order }.not()) {
            selectedItems += current.items
            selectedItems += item
        } else {
            selectedItems += current.items
                .filterNot { it.order == item.order }
        }
        itemsState.value = ActionsInWorkout(
            action = current.action,
            items = selectedItems
        )
    }
}
