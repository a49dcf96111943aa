/*
 * Returns the chosen exercise to the caller under EXERCISE_RESULT with RESULT_OK and closes the
 * clone screen. A null exercise is still sent with RESULT_OK.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class CloneLoadExerciseResult(
    @JvmField val activity: CloneLoadExercisesActivity
) : (WorkoutExerciseItem?) -> Unit {
    override fun invoke(exercise: WorkoutExerciseItem?) {
        val intent = Intent().apply {
            putExtra("EXERCISE_RESULT", exercise)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
