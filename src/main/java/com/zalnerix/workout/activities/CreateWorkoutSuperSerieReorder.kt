/*
 * Opens the super-series reorder screen and passes it the given super series under
 * SUPER_SERIE_ORDERED. It launches through the creation screen's mediaPickerLauncher, whose
 * registered callback receives the result.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class CreateWorkoutSuperSerieReorder(
    private val activity: CreateWorkoutActivity
) : (WorkoutSuperSerieItem) -> Unit {
    override fun invoke(superSerieOrdered: WorkoutSuperSerieItem) {
        val intent =
            Intent(activity, ReorderableSuperSerieActivity::class.java)
        intent.putExtra(
            "SUPER_SERIE_ORDERED",
            superSerieOrdered
        )
        activity.mediaPickerLauncher.launch(intent)
    }
}
