/*
 * Sets the title, the per-unit picker bounds, a default duration in seconds and the required
 * listener for the duration picker.
 */
package app.dialogs

data class TimePickerConfig(
    val title: String,
    val minHourValue: Int = 0,
    val maxHourValue: Int = 8,
    val minMinuteValue: Int = 0,
    val maxMinuteValue: Int = 59,
    val minSecondValue: Int = 0,
    val maxSecondValue: Int = 59,
    val timeDefault: Int,
    val listener: OnTimeSetListener
)
