/*
 * Maps each workout origin to a numeric id and a string key, and parses either back, falling back
 * to ASSIGNED when nothing matches.
 */
package com.zalnerix.common.entities.api.integration

enum class WorkoutMobileOrigin(val id: Int, val stringId: String) {
    ASSIGNED(0, "workoutAssigned"),
    CREATED(1, "workoutCreated"),
    FROM_BOOKING(2, "workoutFromBooking");
    companion object {
        fun getType(integer: Int?): WorkoutMobileOrigin {
            return try {
                // first throws when nothing matches and the catch returns ASSIGNED; a null input
                // never matches, so getType(null) and getType(7) both give ASSIGNED.
                val value = values().first { integer != null && it.id == integer }
                value
            } catch (e: Exception) {
                ASSIGNED
            }
        }

        fun getType(string: String?): WorkoutMobileOrigin {
            return try {
                // Exact, case-sensitive match: "workoutCreated" gives CREATED, while null or
                // "WorkoutCreated" gives ASSIGNED.
                val value = values().first { it.stringId == string }
                value
            } catch (e: Exception) {
                ASSIGNED
            }
        }
    }
}
