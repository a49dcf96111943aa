/*
 * Wraps the view model as a no-argument callback that starts an integration search for assigned
 * workouts.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import app.workout.viewmodel.WorkoutViewModel

class AssignedWorkoutAction(private val viewModel: WorkoutViewModel):()->Unit{
    override fun invoke(){
        viewModel.searchWorkoutIntegration(WorkoutMobileOrigin.ASSIGNED)
    }
}
