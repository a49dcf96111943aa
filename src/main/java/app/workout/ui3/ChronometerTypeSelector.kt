/*
 * Records a chosen timer code in the selection state and reports the matching timer mode to a
 * callback.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

internal class ChronometerTypeSelector(
    private val selectedType: androidx.compose.runtime.MutableState<Int>,
    private val onTypeSelected: (WorkoutTimerMode) -> Unit
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(code: Int) {
        selectedType.value = code
        onTypeSelected.invoke(
            try {
                // An unmatched code makes first throw, so the mode falls back to CHRONOMETER while
                // the raw code stays stored.
                WorkoutTimerMode.values().first { it.code == code }
            } catch (e: Exception) {
                WorkoutTimerMode.CHRONOMETER
            }
        )
    }
}
