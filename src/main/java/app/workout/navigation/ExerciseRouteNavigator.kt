/*
 * Acts as a plain (id, title) callback that opens the historical exercise route, wrapping both
 * strings as BasicValue route arguments.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.BasicValue

class ExerciseRouteNavigator(
    private val navController: NavHostController,
) : (String, String) -> Unit {

    override fun invoke(
        idExercise: String,
        titleExercise: String
    ) {
        navController.navigate(
            SelfAssignedRoutes.showHistoricalExerciseRoute.buildRoute(
                BasicValue(idExercise),
                BasicValue(titleExercise)
            )
        )
    }
}
