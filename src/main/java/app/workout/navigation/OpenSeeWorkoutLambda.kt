/*
 * Callback that opens SeeWorkoutActivity for a workout taken from a program. It passes the workout
 * id, a fixed destination id and the active-event flag as intent extras.
 */
package app.workout.navigation

import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.workout.activities.SeeWorkoutActivity

class OpenSeeWorkoutLambda(private val context: Context) :
    (WorkoutItemInProgram.WorkoutInProgram, Boolean) -> Unit {
    override fun invoke(
        workoutInProgram: WorkoutItemInProgram.WorkoutInProgram,
        isActiveEvent: Boolean
    ) {
        val intent = Intent(context, SeeWorkoutActivity::class.java).apply {
            putExtra("workoutId", workoutInProgram.idWorkout)
            // The destination is always WORKOUT_WITHOUT_LOCAL_SAVEABLE's id, whatever the workout
            // or the flag.
            putExtra(
                "destination",
                WorkoutDestination.WORKOUT_WITHOUT_LOCAL_SAVEABLE.id
            )
            putExtra("isActiveEvent", isActiveEvent)
        }
        context.startActivity(intent)
    }
}
