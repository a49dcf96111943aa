/*
 * Finishes the series-cloning screen with a result chosen from the returned series. The result is
 * OK with the series only when it differs from the series the screen was opened with; otherwise it
 * is cancelled.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class CloneSeriesResult(
    private val activity: CloneSeriesActivity
) : (WorkoutSeries?) -> Unit {
    override fun invoke(exercise: WorkoutSeries?) {
        exercise?.let {
            val mBundle: Bundle? = activity.intent.extras
            val prevSelected = mBundle?.getParcelable<WorkoutSeries>("EXERCISE_SELECTED_KEY")!!
            // The check uses equals against the intent's EXERCISE_SELECTED_KEY. For example,
            // returning the unchanged series gives RESULT_CANCELED, so the caller sees no edit.
            if (exercise != prevSelected) {
                val intent = Intent().putExtra("EXERCISE_SELECTED_KEY", exercise)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        } ?: kotlin.run {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
