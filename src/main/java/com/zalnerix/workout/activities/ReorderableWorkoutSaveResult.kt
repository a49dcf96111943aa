/*
 * Returns the reordered workout to the caller. It passes the adapter's visible items to the view
 * model, then sends workoutUiData, converted by toWorkoutData, under WORKOUT_SCREEN with RESULT_OK
 * and closes the screen.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import workout.viewmodels.getWorkoutReorderedCoroutine

internal class ReorderableWorkoutSaveResult(
    private val activity: ReorderableWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        val returnIntent = Intent()
        activity.viewModel.apply {
            val exercisesOrdered = activity.adapter.visibleItems
            // The new order is written into the workout before the result extra below is built.
            getWorkoutReorderedCoroutine(exercisesOrdered)
        }
        // The extra is built after the view model call, so it carries workoutUiData as it stands
        // at that point.
        returnIntent.putExtra(
            "WORKOUT_SCREEN",
            activity.viewModel.workoutUiData.toWorkoutData()
        )
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
