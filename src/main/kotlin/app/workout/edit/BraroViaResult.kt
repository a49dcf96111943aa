package app.workout.edit

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * One serie's values as the serie editor hands them back (UpdateSerieCoroutine finds the serie by
 * [numberOfSerie] and takes the rest).
 */
data class BraroViaResult(
    val idWorkoutExercise: String?,
    val numberOfSerie: Int,
    val volumenValue: String?,
    val volumenType: WorkoutVolumenType?,
    val intensityValue: String?,
    val intensityType: WorkoutIntensityType?,
    val effortValue: String?,
    val effortType: WorkoutEffortType?,
)
