package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.proyecto.sportclub.custom.R

/**
 * Available exercise state for plan workout
 */
enum class StateExercise(
  /**
   * Unique identifier
   */
  val idStateExercise: Int,
  /**
   * Icon to draw by state exercise
   */
  val iconResource: Int? = null
) {
    /**
     * Exercise not realized or not saved
     */
    PENDING(1),

    /**
     * Exercise realized and saved
     */
    COMPLETED(2, R.drawable.ic_check_circle_green),

    /**
     * Exercise not realized and saved is canceled
     */
    CANCELED(3, R.drawable.ic_canceled_red);

    /**
     * Lookup is lenient so stored ids outside 1 to 3 still render.
     */
    companion object {
        /**
         * Return the corresponding exercise state
         * @param integer Int
         * @return StateExercise
         */
        fun getType(integer: Int?): StateExercise {
            // Null or unknown ids fall back to PENDING, e.g. getType(null) and getType(7) both
            // return PENDING; PENDING has no icon, so iconResource is null for it.
            return when (integer) {
                COMPLETED.idStateExercise -> COMPLETED
                CANCELED.idStateExercise -> CANCELED
                else -> PENDING
            }
        }
    }
}
