/*
 * getType turns a null or unknown id into N0T_INTEGRATION, so only 1 gives UNKNOW_MACHINE.
 * toWorkoutBlockDetail sends id back as idWorkoutPlatform.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

/**
 * Gym machine platform an exercise was recorded on; N0T_INTEGRATION is an exercise done without a
 * machine.
 */
enum class WorkoutPlatformType(val id: Int) {
    N0T_INTEGRATION(0),
    UNKNOW_MACHINE(1);

    companion object {
        fun getType(integer: Int?): WorkoutPlatformType =
            values().firstOrNull { it.id == integer } ?: N0T_INTEGRATION
    }
}
