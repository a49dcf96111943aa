/*
 * A single shared instance for every exercise click, so no new lambda is created per use.
 */
package workout.list

/**
 * A no-op handler used as the exercise click, so taps do nothing.
 */
val noOpExerciseClick = object : () -> Unit {
    override fun invoke() {

    }
}
