/*
 * A no-argument callback that starts a workout integration search with the FROM_BOOKING origin.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import app.workout.viewmodel.WorkoutViewModel

private class OpenBookingOrigin(
    private val viewModel: WorkoutViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.searchWorkoutIntegration(WorkoutMobileOrigin.FROM_BOOKING)
    }

}
