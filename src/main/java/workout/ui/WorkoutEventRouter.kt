/*
 * Picks one of two click callbacks by the item's runtime type, so a single function value can
 * serve both.
 */
package workout.ui

import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram

/** Sends workouts to [onClickInWorkout] and every other item to [onClickEvent]. */
class WorkoutEventRouter(
    val onClickEvent: (WorkoutItemInProgram) -> Unit,
    val onClickInWorkout: (WorkoutItemInProgram.WorkoutInProgram) -> Unit
) : (WorkoutItemInProgram) -> Unit {
    override fun invoke(event: WorkoutItemInProgram) {
        when (event) {
            // Every item that is not a workout goes to onClickEvent; in the else branch the smart
            // cast lets the item go to onClickInWorkout.
            !is WorkoutItemInProgram.WorkoutInProgram -> onClickEvent(event)
            else -> onClickInWorkout(event)
        }
    }
}
