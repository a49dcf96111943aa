/*
 * Lists the volume units a series can use, each with a numeric id and string resources for its
 * label and abbreviation; getType maps a stored id back to a constant.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class WorkoutVolumenType(
    val idWorkoutVolumenType: Int,
    @StringRes val resourceString: Int,
    @StringRes val abbreviation: Int,
) {
    REPETITIONS(0, R.string.txt_magnitude_type_reps, R.string.txt_abbreviation_reps),
    SECONDS(1, R.string.txt_magnitude_type_seg, R.string.txt_abbreviation_seconds),
    MINUTES(2, R.string.txt_magnitude_type_min, R.string.txt_abbreviation_minute),
    METERS(3, R.string.txt_meters_label, R.string.txt_abbreviation_meters),
    KILOMETERS(4, R.string.txt_magnitude_kilometers, R.string.txt_abbreviation_kilometers),
    /**
     * EMOM shares the repetitions abbreviation, so an abbreviation does not identify a single
     * constant.
     */
    EMOM(5, R.string.txt_magnitude_emom, R.string.txt_abbreviation_reps),
    OTHER(6, R.string.txt_others, R.string.txt_others),
    WATTS(7, R.string.txt_magnitude_watts, R.string.txt_abbreviation_watts),
    CALORIES(8, R.string.txt_magnitude_calories, R.string.txt_abbreviation_calories)

    ;

    companion object {
        fun getType(integer: Int?): WorkoutVolumenType {
            // first throws when no id matches, and the catch turns that into OTHER; a null
            // argument matches nothing, so getType(null) and getType(9) both give OTHER, while
            // getType(3) gives METERS.
            return try {
                values().first { it.idWorkoutVolumenType == integer }
            } catch (e: Exception) {
                OTHER
            }
        }
    }
}
