/*
 * A zero-argument callable that forwards its stored item to onSuperSerieClick, wrapped in a
 * SuperSerieEvent.
 */
package app.workout

import app.workout2.WorkoutEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.jvm.internal.Lambda

@Suppress("LongParameterList")
class SuperSerieClickAction(
    val onSuperSerieClick: (WorkoutEvent) -> Unit,
    val item: WorkoutItem,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // item must be a WorkoutSuperSerieItem, or this cast throws ClassCastException on invoke.
        onSuperSerieClick.invoke(WorkoutEvent.SuperSerieEvent(item as WorkoutSuperSerieItem))
    }
}
