/*
 * Immutable state for a dialog about one workout exercise serie. It holds a visibility flag, an
 * exercise id that defaults to an empty string rather than null, and a serie number starting at 1.
 * It also holds nullable volume, intensity and effort values, each paired with its type.
 */
package app.workout.edit

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

data class BraroViaConfig(
    val showDialog: Boolean = false,
    val idWorkoutExercise: String? = "",
    val numberOfSerie: Int = 1,
    val volumenValue: String? = null,
    val volumenType: WorkoutVolumenType? = null,
    val intensityValue: String? = null,
    val intensityType: WorkoutIntensityType? = null,
    val effortValue: String? = null,
    val effortType: WorkoutEffortType? = null
)
