/*
 * Example: getType(2) gives SUPERSERIES, while getType(7) gives EXERCISE. toWorkoutBlockDetail
 * writes idWorkoutItemType back, so an unknown id returns to the backend as 1.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

/**
 * Kind of an item of a workout; the id is the one the backend sends as idWorkoutItemType.
 */
enum class WorkoutItemType(val idWorkoutItemType: Int) {
    EXERCISE(1),
    SUPERSERIES(2),
    BLOCK(3),
    EXERCISE_IN_SUPERSERIE(4);

    companion object {
        /**
         * Unknown or null ids are read as a plain exercise.
         */
        fun getType(integer: Int?): WorkoutItemType =
            values().firstOrNull { it.idWorkoutItemType == integer } ?: EXERCISE
    }
}
