/*
 * A zero-argument callable that passes its stored WorkoutItem to onItemClick when invoked.
 */
package app.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlin.jvm.internal.Lambda

class WorkoutItemClickAction(
    val onItemClick: (WorkoutItem) -> Unit,
    val item: WorkoutItem,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onItemClick.invoke(item)
    }
}
