/*
 * Holds one series record in mutable fields with defaults. A fresh instance reads as "0"
 * repetitions at "0" kilograms, with a total of 0.0 and an empty completion date.
 */
package app.galvetia.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

data class YourSeriesRecordConfig(
    var volumenValue: String = "0",
    var volumenType: WorkoutVolumenType = WorkoutVolumenType.REPETITIONS,
    var intensityValue: String = "0",
    var intensityType: WorkoutIntensityType = WorkoutIntensityType.KILOGRAMS,
    var totalValue: Double = 0.0,
    var dateCompleted: String? = ""
)
