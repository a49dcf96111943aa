/*
 * Maps a stored timer code to its WorkoutTimerMode when invoked and passes it on, defaulting to
 * CHRONOMETER.
 */
package app.workout.ui3

class EnumByIdLambda(
    private val defaultTimer: Int, private val onChangeFinished: (WorkoutTimerMode) -> Unit
) : () -> Unit {
    override fun invoke() {
        onChangeFinished(
            WorkoutTimerMode.entries.find { it.code == defaultTimer }
                ?: WorkoutTimerMode.CHRONOMETER
        )
    }
}
