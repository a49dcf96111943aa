/*
 * Data class, so equality and hashing compare date, month and year together.
 */
package workout.viewmodels

data class KeyHistoricalExercise(
    val date: String?,
    val month: String,
    val year: Int
)
