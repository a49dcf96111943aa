/*
 * Sends the given super serie to the reorder screen under SUPER_SERIE_ORDERED through the
 * activity's super serie result launcher. ReorderableSuperSerieSave uses the same key to return
 * the reordered one.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class BookingReorderSuperSerieHandler(
    @JvmField val activity: BookingWorkoutActivity
) : (WorkoutSuperSerieItem) -> Unit {
    override fun invoke(superSerie: WorkoutSuperSerieItem) {
        val intent = Intent(activity, ReorderableSuperSerieActivity::class.java).apply {
            putExtra("SUPER_SERIE_ORDERED", superSerie)
        }
        activity.superSerieResultLauncher.launch(intent)
    }
}
