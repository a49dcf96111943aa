/*
 * No-argument callable that, when invoked, calls SearchWorkoutIntegration with the CREATED workout
 * origin.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import workout.viewmodels.CreateNewWorkoutViewModel

internal class CreateWorkoutAction(
    private val viewModel: CreateNewWorkoutViewModel,
) : () -> Unit {
    override fun invoke() = workout.viewmodels.SearchWorkoutIntegration(WorkoutMobileOrigin.CREATED)
}
