/*
 * Holds a workout's header fields; only isFavorite can change after construction.
 */
package app.workout.viewmodel

data class BasicDataWorkout(
    val name: String = "",
    val workoutId: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    var isFavorite: Boolean = false
)
