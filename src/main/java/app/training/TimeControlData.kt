/*
 * Bundles countdown, execute and rest times with a repetition count; only restTime is
 * reassignable.
 */
package app.training

import app.picker.Time
import app.picker.TimeValue

data class TimeControlData(
    val countDownTime: TimeValue = Time(0, 0, 10),
    val executeTime: TimeValue = Time (0, 0, 0),
    var restTime: TimeValue = Time (0, 0, 0),
    val repetitions: Int = 1
)
