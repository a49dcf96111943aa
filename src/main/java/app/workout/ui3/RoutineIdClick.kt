/*
 * When clicked, it forwards the held routine's id to onRoutineId, and that id may be null.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

class RoutineIdClick(
    private val onRoutineId: (Int?) -> Unit,
    private val routine: SelfAssignedRoutine
) : () -> Unit {
    override fun invoke() {
        onRoutineId(routine.id)
    }
}
