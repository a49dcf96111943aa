/*
 * Maps a numeric distance-type id to a unit with label and abbreviation string resources, falling
 * back to meters.
 */
package com.zalnerix.common.entities.uimodel.workout.program

import com.proyecto.sportclub.custom.R

enum class SportDistanceType(
    val idSportDistanceType: Int,
    val resourceString: Int,
    val abbreviation: Int
) {
    METERS(
        idSportDistanceType = 1,
        resourceString = R.string.txt_meters_label,
        abbreviation = R.string.txt_abbreviation_meters
    ),
    KILOMETERS(
        idSportDistanceType = 2,
        resourceString = R.string.txt_magnitude_kilometers,
        abbreviation = R.string.txt_abbreviation_kilometers
    );

    companion object {
        /**
         * first throws when nothing matches, including a null id, and the catch turns that into
         * METERS; e.g. getType(2) gives KILOMETERS, getType(7) gives METERS.
         */
        fun getType(integer: Int?): SportDistanceType =
            try {
                values().first {
                    val id = it.idSportDistanceType
                    integer != null && id == integer
                }
            } catch (e: Exception) {
                METERS
            }
    }
}
