package app.workout.ui3

import kotlin.jvm.internal.Lambda

internal class ChronometerTypeSelector(
    private val selectedType: androidx.compose.runtime.MutableState<Int>,
    private val onTypeSelected: (WorkoutTimerMode) -> Unit
) : Lambda<Unit>(1), Function1<Int, Unit> {

    /**
     * The raw code is stored even when it matches no mode.
     */
    override fun invoke(p1: Int) {
        selectedType.value = p1
        onTypeSelected.invoke(
            try {
                WorkoutTimerMode.values().first { it.code == p1 }
            } catch (e: Exception) {
                // An unknown code makes first() throw NoSuchElementException, so CHRONOMETER is
                // reported instead.
                WorkoutTimerMode.CHRONOMETER
            }
        )
    }
}
