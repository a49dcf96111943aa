/*
 * Click callback that passes its stored workout item to the item handler, so the item is fixed
 * when the callback is created.
 */
package app.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class WorkoutItemClick(
    private val onItemClick: (WorkoutItem) -> Unit,
    private val item: WorkoutItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
