/*
 * Saves the super serie reorder. The adapter's visible order becomes the exercise list, and the
 * super serie goes back under SUPER_SERIE_ORDERED with RESULT_OK before the screen closes.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ReorderableSuperSerieSave(
    @JvmField val activity: ReorderableSuperSerieActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent().apply {
            // The view model's super serie is updated in place with the reordered exercises
            val superSerieOrdered = activity.viewModel.superSerie.apply {
                // The list is taken as the adapter currently shows it, so the result follows the
                // on-screen order.
                exercises = activity.adapter.visibleItems as ArrayList<WorkoutExerciseItem>
            }
            putExtra("SUPER_SERIE_ORDERED", superSerieOrdered)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
