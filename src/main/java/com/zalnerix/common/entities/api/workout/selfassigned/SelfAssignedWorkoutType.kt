/*
 * Lists three self-assigned kinds with ids 1 to 3 and string resources for their labels; nothing
 * here looks an entry up by id.
 */
package com.zalnerix.common.entities.api.workout.selfassigned

import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class SelfAssignedWorkoutType(
    val id: Int,
    @StringRes val resourceString: Int
) {
    ROUTINE(id = 1, resourceString = R.string.txt_routines),
    WORKOUT(id = 2, resourceString = R.string.txt_workouts),
    PROGRAMS(id = 3, resourceString = R.string.txt_programs),
}
