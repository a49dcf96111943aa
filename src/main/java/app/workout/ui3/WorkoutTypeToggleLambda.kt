/*
 * Binds one workout type to a toggle callback, forwarding the checked value and dropping the
 * integer.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.WorkoutType

class WorkoutTypeToggleLambda(
    private val onToggle: Function2<WorkoutType, Boolean, Unit>,
    private val type: WorkoutType,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(checked: Boolean, unused: Int) {
        onToggle(type, checked)
    }
}
