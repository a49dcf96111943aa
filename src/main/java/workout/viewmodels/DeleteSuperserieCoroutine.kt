/*
 * Asks for a superserie to be deleted by publishing an integration event that wraps the item as an
 * edit target, with sync turned on.
 */
package workout.viewmodels

import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

private fun CreateNewWorkoutViewModel.deleteSuperserieWithIntegration (superserieItem: WorkoutSuperSerieItem) {
    mutableEventState.value = CreateNewWorkoutViewModel.IntegrationEventState(
        deleteWorkoutIntegrationActions = WorkoutEditTarget.SuperSerieEditTarget(
            superserieItem
        ),
        isSyncEnabled = true
    )
}
