/*
 * When invoked, passes onResult the WorkoutTimerMode whose code equals targetCode, or CHRONOMETER
 * if no mode matches.
 */
package app.workout.ui3

internal class ChronometerTypeFinder(
    private val targetCode: Int,
    private val onResult: (WorkoutTimerMode) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onResult(
            WorkoutTimerMode
                .values()
                .firstOrNull { it.code == targetCode }
                ?: WorkoutTimerMode.CHRONOMETER
        )
    }
}
