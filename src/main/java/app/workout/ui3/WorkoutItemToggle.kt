/*
 * Toggles a workout item in or out of the selection held in shared state. Items are matched by
 * their order field, not by equality.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.viewmodels.ActionsInWorkout

// Helper class for workout item toggle functionality
internal class WorkoutItemToggle(
    private val workoutState: MutableState<ActionsInWorkout?>
) : (WorkoutItem) -> Unit {
    override fun invoke(item: WorkoutItem) {
        // The state value must be non-null, because each !! throws otherwise. For example, with
        // selected orders [1, 3], toggling order 3 leaves [1], and toggling order 2 appends it,
        // giving [1, 3, 2].
        val orderWorkouts = if (workoutState.value!!.items.any { selected -> selected.order == item.order }) {
            workoutState.value!!.items.filter { selected -> selected.order != item.order }
        } else {
            workoutState.value!!.items.toMutableList().apply {
                add(item)
            }
        }
        // A new ActionsInWorkout is assigned with the same action and a fresh ArrayList, so the
        // state receives a new object instead of a modified one.
        workoutState.value = ActionsInWorkout(workoutState.value!!.action, ArrayList(orderWorkouts))
    }
}
