/*
 * Each kind supplies its own conversion back to the backend's WorkoutBlockDetail. name and order
 * can be reassigned through this type, while id and type are read-only here.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcelable
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail

/**
 * One entry of a workout: an exercise, a super-series or a block title.
 */
interface WorkoutItem : Parcelable {
    var name: String?
    val id: String?
    val type: WorkoutItemType
    var order: Int

    fun toWorkoutBlockDetail(): WorkoutBlockDetail
}
