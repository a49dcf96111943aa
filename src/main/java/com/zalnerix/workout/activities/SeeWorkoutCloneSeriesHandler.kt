/*
 * Stores the exercise converted from the block and the optional super serie on the activity, then
 * launches videoLauncher with the pair, so both fields are set before the launch.
 */
package com.zalnerix.workout.activities

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SeeWorkoutCloneSeriesHandler(private val activity: SeeWorkoutActivity) :
    (Pair<WorkoutBlockDetail, SeriesGroups>, WorkoutSuperSerieItem?) -> Unit {
    override fun invoke(item: Pair<WorkoutBlockDetail, SeriesGroups>, superSerieItem: WorkoutSuperSerieItem?) {
        activity.exerciseItem = item.first.toWorkoutExerciseItem()
        activity.superSerieItem = superSerieItem
        activity.videoLauncher.launch(item)
    }
}
