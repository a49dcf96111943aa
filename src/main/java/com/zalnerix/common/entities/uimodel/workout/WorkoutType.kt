/*
 * Three list kinds, each pairing a numeric id with a string resource id for its label.
 */
package com.zalnerix.common.entities.uimodel.workout

import com.proyecto.sportclub.custom.R

enum class WorkoutType(val id: Int, val typeName: Int) {
    WORKOUT(0, R.string.txt_workouts),
    ROUTINES(1, R.string.txt_routines),
    PROGRAMS(2, R.string.txt_programs),
}
