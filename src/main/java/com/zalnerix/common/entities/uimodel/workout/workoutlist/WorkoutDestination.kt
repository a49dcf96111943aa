package com.zalnerix.common.entities.uimodel.workout.workoutlist

/**
 * Where from an activity is called to WorkoutActivity and then back
 */
enum class WorkoutDestination(
  val id: Int
) {
    /**
     * The workout has been assigned by a professional and it is in the server
     */
    WORKOUT_ASSIGNED(0),
    /**
     * The workout is created on user device and it is saveable on device if user want it
     */
    WORKOUT_WITHOUT_LOCAL_SAVEABLE(1),
    /**
     * The workout is assigned when user has booked a timetable entry with workout and
     * it will be associated to a booking timetable entry
     */
    BOOKING_WORKOUT(2);

    companion object {
        /**
         * Null or an unmatched id makes first throw NoSuchElementException, which is caught and
         * mapped to WORKOUT_ASSIGNED.
         */
        fun getType(integer: Int?): WorkoutDestination {
            return try {
                values().first { it.id == integer }
            } catch (e: Exception) {
                WORKOUT_ASSIGNED
            }
        }
    }
}
