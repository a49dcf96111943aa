package com.zalnerix.common.entities.uimodel.workout.workoutlist

/**
 * Indicates the reason of the cancellation of a workout
 */
enum class CancellationReasonWorkout(val idCancellationReason: Int) {

    TOO_DIFFICULT(1),

    DONT_UNDERSTAND(2),

    NOT_SUITABLE_FOR_ME(3),

    LACK_OF_MATERIAL_OR_SPACE(4),

    BE_INJURED(5);

    companion object {
        /**
         * Return the corresponding type of cancellation reason
         * @param integer Int
         * @return CancellationReasonWorkout
         */
        fun getType(integer: Int): CancellationReasonWorkout {
            // Any unknown id, including 1, maps to TOO_DIFFICULT, so this never throws; e.g.
            // getType(9) returns TOO_DIFFICULT.
            return when (integer) {
                DONT_UNDERSTAND.idCancellationReason -> DONT_UNDERSTAND
                NOT_SUITABLE_FOR_ME.idCancellationReason -> NOT_SUITABLE_FOR_ME
                LACK_OF_MATERIAL_OR_SPACE.idCancellationReason -> LACK_OF_MATERIAL_OR_SPACE
                BE_INJURED.idCancellationReason -> BE_INJURED
                else -> TOO_DIFFICULT
            }
        }
    }
}
