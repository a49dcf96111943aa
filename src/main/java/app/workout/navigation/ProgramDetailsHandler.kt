/*
 * A lambda class that opens the program detail route for a workout item. It converts the item to
 * its DTO form and passes the program id as the second route argument.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram

class ProgramDetailsHandler(
    private val navController: NavHostController,
) : (WorkoutItemInProgram, String) -> Unit {
    override fun invoke(event: WorkoutItemInProgram, idProgram: String) {
        navController.navigate(
            SelfAssignedRoutes.showProgramDetailRoute.buildRoute(
                event.toProgramDetailsItemDto(),
                idProgram
            )
        )
    }
}
