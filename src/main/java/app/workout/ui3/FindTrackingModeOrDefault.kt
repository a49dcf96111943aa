/*
 * Finds the WorkoutTimerMode whose code equals targetCode and passes it to onResult, or
 * CHRONOMETER if none matches.
 */
package app.workout.ui3

import kotlin.jvm.functions.Function0

class FindTrackingModeOrDefault(
    private val targetCode: Int,
    private val onResult: (WorkoutTimerMode) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val found = WorkoutTimerMode.values().firstOrNull { it.code == targetCode }
        onResult(found ?: WorkoutTimerMode.CHRONOMETER)
    }
}
