/*
 * Submits the pending multi-item action, or finishes workout creation when none is pending. With a
 * pending action, it checks whether any item is tied to an integrated platform. It launches
 * DeleteItemsJob for integrated deletes and ProcessMultipleActionsCoroutine otherwise, then clears
 * the pending action. Without one, it launches CreateWorkoutFinishCoroutine with onResult wrapped
 * in NullableStringCallback. All work runs in the view model's scope.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout2.WorkoutAction
import kotlinx.coroutines.launch
import workout.viewmodels.ActionsInWorkout
import workout.viewmodels.CreateNewWorkoutViewModel
import workout.viewmodels.CreateWorkoutFinishCoroutine
import workout.viewmodels.DeleteItemsJob
import workout.viewmodels.ProcessMultipleActionsCoroutine

internal class WorkoutSubmitAction(
    private val actionState: MutableState<ActionsInWorkout?>,
    private val viewModel: CreateNewWorkoutViewModel,
    private val superSerieName: String,
    private val onResult: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        val action = actionState.value
        if (action != null) {
            val selected = action.action
            val list = action.items
            // True when an exercise, or any exercise inside a super serie, belongs to an integrated platform
            val hasIntegration = list.isNotEmpty() && list.any { w ->
                when (w) {
                    is WorkoutExerciseItem -> w.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
                    is WorkoutSuperSerieItem -> w.exercises.any {
                        it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION
                    }

                    else -> {
                        // Items of any other type never count as integrated.
                        false
                    }
                }
            }

            // Only deletes take the integration path; e.g. DELETE_MULTIPLE over a plain exercise
            // and a super serie with no integrated exercise gives hasIntegration false and goes to
            // ProcessMultipleActionsCoroutine.
            if (selected == WorkoutAction.DELETE_MULTIPLE && hasIntegration) {
                viewModel.viewModelScope.launch(block = DeleteItemsJob(viewModel, list))
            } else {
                viewModel.viewModelScope.launch(
                    block = ProcessMultipleActionsCoroutine(
                        action = action.copy(),
                        viewModel = viewModel,
                        superSerieName = if (selected == WorkoutAction.CREATE_SUPER_SERIES) {
                            // The super serie name is sent only for CREATE_SUPER_SERIES; other
                            // actions get null.
                            superSerieName
                        } else {
                            null
                        }
                    )
                )
            }
            // Cleared right after the launch, without waiting for the job.
            actionState.value = null
        } else {
            viewModel.viewModelScope.launch(
                block = CreateWorkoutFinishCoroutine(
                    viewModel = viewModel,
                    onResult = NullableStringCallback(viewModel, onResult)
                )
            )
        }
    }
}
