/*
 * Maps the three timer modes to integer codes and label strings.
 */
package app.workout.ui3

import com.proyecto.sportclub.custom.R

enum class WorkoutTimerMode(
    val code: Int,
    val labelRes: Int,
) {
    CHRONOMETER(0, R.string.txt_chronometer),
    TIMER(1, R.string.txt_timer),
    INTERVALS(2, R.string.txt_intervals);

    object Lookup {
        /**
         * For an unknown code, first throws and the exception is caught, so 7 returns CHRONOMETER.
         */
        fun fromCode(code: Int): WorkoutTimerMode {
            return try {
                WorkoutTimerMode.entries.first { it.code == code }
            } catch (e: Exception) {
                WorkoutTimerMode.CHRONOMETER
            }
        }
    }
}
