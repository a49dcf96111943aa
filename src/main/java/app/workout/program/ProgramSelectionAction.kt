/*
 * Turns a two-argument callback into a plain workout click handler: each call asks the view
 * model's selectWorkout for a flag, then passes the workout and that flag to onSelected.
 */
package app.workout.program

import app.workout.program2.BaseViewModel
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram.WorkoutInProgram

class ProgramSelectionAction(
    private val onSelected: (WorkoutInProgram, Boolean) -> Unit,
    private val viewModel: BaseViewModel
) :
    (WorkoutInProgram) -> Unit {
    override fun invoke(workoutInProgram: WorkoutInProgram) {
        val isAssignable = viewModel.selectWorkout(workoutInProgram)
        onSelected(workoutInProgram, isAssignable)
    }
}
