package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import kotlinx.coroutines.launch

/**
 * Finishes the reorder screen with the adapter's visible order, persisting it via the view model
 * and returning the workout under "WORKOUT_SCREEN".
 */
internal class ReorderableWorkoutSaveResult(
    private val activity: ReorderableWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        val returnIntent = Intent()
        activity.viewModel.apply {
            val exercisesOrdered = activity.adapter.visibleItems
            // The launch is not awaited, so the result extra below is built before
            // updateExercisesOrder completes.
            viewModelScope.launch {
                updateExercisesOrder(exercisesOrdered)
            }
        }
        returnIntent.putExtra(
            "WORKOUT_SCREEN",
            activity.viewModel.workoutUiData.toWorkoutData()
        )
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
