/*
 * Navigates from a program's workout to the self-assigned template route. It packs the workout id
 * and program id into one PreviewSelfAssignedWorkoutData argument.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import app.workout.ui3.PreviewSelfAssignedWorkoutData

class WorkoutSelectedHandler(
    private val navController: NavHostController,
) : (WorkoutItemInProgram.WorkoutInProgram, String) -> Unit {
    override fun invoke(workout: WorkoutItemInProgram.WorkoutInProgram, idProgram: String) {
        navController.navigate(
            SelfAssignedRoutes.selfAssignedTemplateRoute.buildRoute(
                PreviewSelfAssignedWorkoutData(
                    workoutTemplateId = workout.idWorkout,
                    programTemplateId = idProgram,
                    isMyWorkout = false
                )
            )
        )
    }
}
