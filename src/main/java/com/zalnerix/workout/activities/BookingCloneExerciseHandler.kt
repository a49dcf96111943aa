/*
 * Starts cloning a block from the booking screen: it records the exercise and super serie on the
 * activity, then hands the whole block pair to the activity's clone launcher.
 */
package com.zalnerix.workout.activities

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class BookingCloneExerciseHandler(
    @JvmField val activity: BookingWorkoutActivity
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit {
    override fun invoke(
        cloneData: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>,
        superSerieInfo: WorkoutSuperSerieItem?
    ) {
        val exercise = cloneData.first.toWorkoutExerciseItem()
        // Both fields are written before the launch call, and a null super serie overwrites any
        // earlier one.
        activity.workoutExercise = exercise
        activity.workoutSuperSerie = superSerieInfo
        activity.cloneLauncher.launch(cloneData)
    }
}
