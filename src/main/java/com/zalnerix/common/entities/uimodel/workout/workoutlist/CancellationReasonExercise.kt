/*
 * Defines three cancellation reasons, each carrying a numeric id, with a lookup from an id back to
 * its constant.
 */
package com.zalnerix.common.entities.uimodel.workout.workoutlist

enum class CancellationReasonExercise(val idCancellationReasonExercise: Int) {
    TOO_DIFFICULT(1),
    DONT_UNDERSTAND(2),
    NOT_SUITABLE_FOR_ME(3);

    companion object {
        fun getType(idCancellationReasonExercise: Int): CancellationReasonExercise {
            // Any id other than 2 or 3, for example 0 or 99, falls back to TOO_DIFFICULT.
            return when (idCancellationReasonExercise) {
                2 -> DONT_UNDERSTAND
                3 -> NOT_SUITABLE_FOR_ME
                else -> TOO_DIFFICULT
            }
        }
    }
}
