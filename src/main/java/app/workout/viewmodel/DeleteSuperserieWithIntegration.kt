/*
 * Wraps the superserie in an edit target and publishes it with the flag that opens the
 * delete-superserie dialog, so the target travels with the event. Nothing is removed here.
 */
package app.workout.viewmodel

import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

fun deleteSuperserieWithIntegration(viewModel: WorkoutViewModel, superSerie: WorkoutSuperSerieItem) {
    val supersetTarget = WorkoutEditTarget.SuperSerieEditTarget(superSerie)
    viewModel.uiState.value = StateWorkoutIntegrationEvent(
        deleteWorkoutIntegrationActions = supersetTarget,
        showDialogDeleteSuperserieIntegration = true
    )
}
