/*
 * Immutable triple of execute time, rest time and repetition count, as Ints.
 */
package app.workout.edit

internal data class EditIntervalsResult(
    val executeTime: Int,
    val restTime: Int,
    val repetitions: Int
)
