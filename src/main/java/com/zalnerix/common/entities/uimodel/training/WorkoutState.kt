/*
 * Workout outcomes that pair a numeric code from 0 to 2 with a drawable icon.
 */
package com.zalnerix.common.entities.uimodel.training

import com.proyecto.sportclub.custom.R

enum class WorkoutState(var value: Int, var icon: Int) {
    COMPLETED(0, R.drawable.ic_check_circle_green),
    CANCELED(1, R.drawable.ic_canceled_red),
    PENDING(2, R.drawable.ic_round)
}
