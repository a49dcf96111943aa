/*
 * Opens the editable exercise detail screen for one exercise from the booking workout. It tags the
 * request with the booking origin id and records the super serie on the activity before launching
 * through the exercise result launcher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class BookingEditExerciseHandler(
    @JvmField val activity: BookingWorkoutActivity
) : (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit {
    override fun invoke(
        exercise: WorkoutExerciseItem,
        superSerieInfo: WorkoutSuperSerieItem?
    ) {
        val intent = Intent(activity, DetailExerciseEditableActivity::class.java).apply {
            putExtra("EXERCISE_SELECTED_KEY", exercise)
            putExtra(
                "WORKOUT_ORIGIN_ID_KEY",
                WorkoutMobileOrigin.FROM_BOOKING.id
            )
        }
        // A null super serie replaces any value left from an earlier call.
        activity.workoutSuperSerie = superSerieInfo
        activity.exerciseResultLauncher.launch(intent)
    }
}
