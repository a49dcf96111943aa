/*
 * Hosts a one-destination navigation graph for editing a series. It starts at the clone-series
 * route and shows the edit screen with the given series, the full list and the editable flag.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.ui3.SerieEditScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import navigation.route.composable

@Composable
fun showSerieEdit(
    serieToEdit: WorkoutSeries,
    serieList: List<WorkoutSeries>,
    isEditable: Boolean,
    navController: NavHostController,
    closeActivity: (WorkoutSeries?) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = CloneSeriesRoute.route.pattern
    ) {
        composable(CloneSeriesRoute.route) {
            SerieEditScreen(
                serieToEdit = serieToEdit,
                serieList = serieList,
                isEdition = isEditable,
                onClickBack = closeActivity,
            )
        }
    }
}
