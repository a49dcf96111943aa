/*
 * A display model for the exercise detail screen. It is built from a WorkoutExerciseItem by
 * toExerciseForDetail and turned back into one by toWorkoutExerciseItem. Every field has a
 * default, so the no-argument constructor gives the empty exercise that the detail destination
 * shows when no exercise argument arrives.
 */
package app.workout.navigation

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

data class ExerciseForDetailExerciseScreen(
    val title: String? = null,
    val name: String? = null,
    val id: String? = null,
    val type: WorkoutItemType = WorkoutItemType.EXERCISE,
    val order: Int = -1,
    val image: String? = null,
    val video: String? = null,
    val videoEmbedded: String? = null,
    val restTime: Int = 0,
    val idMuscleGroup: Int = 0,
    val muscleGroup: String? = null,
    val muscleGroupSet: String? = null,
    val idExercise: Int = -1,
    val observationsStaff: String? = null,
    val observationsMember: String? = null,
    val description: String? = null,
    val state: StateExercise = StateExercise.PENDING,
    val cancellationReasonExercise: CancellationReasonWorkout? = null,
    val series: ArrayList<WorkoutSeries> = arrayListOf(),
)
