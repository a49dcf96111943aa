/*
 * The unit a serie's intensity is given in, with the id the backend uses and string resources for
 * the full and the short label. OTHER shows the same text for both. Example: getType(1) gives
 * PERCENTAGE.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class WorkoutIntensityType(
    val idWorkoutIntensityType: Int,
    @StringRes val resourceString: Int,
    @StringRes val abbreviation: Int,
) {
    KILOGRAMS(0, R.string.txt_magnitude_kilograms, R.string.txt_abbreviation_kilograms),
    PERCENTAGE(1, R.string.txt_magnitude_percentage, R.string.txt_abbreviation_percentage),
    OTHER(2, R.string.txt_others, R.string.txt_others);

    companion object {
        /**
         * Null or unknown ids fall back to OTHER.
         */
        fun getType(integer: Int?): WorkoutIntensityType =
            values().firstOrNull { it.idWorkoutIntensityType == integer } ?: OTHER
    }
}
