/*
 * Opens ReorderableSuperSerieActivity for one super serie, passing it under SUPER_SERIE_ORDERED
 * and launching through the activity's cameraLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class OpenReorderableSuperSerie(private val activity: SeeWorkoutActivity) : (WorkoutSuperSerieItem) -> Unit {
    override fun invoke(superSerie: WorkoutSuperSerieItem) {
        val intent = Intent(activity, ReorderableSuperSerieActivity::class.java)
        intent.putExtra("SUPER_SERIE_ORDERED", superSerie)
        activity.cameraLauncher.launch(intent)
    }
}
