/*
 * Wraps ExerciseBankScreen as a navigation destination. It passes the filter and callbacks through
 * unchanged and turns a request for an item's details into navigation to the details route.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import app.workout.ui3.ExerciseBankScreen
import utils.ExerciseType

object ExerciseBankListScreen {

    @Composable
    fun ExerciseBankListScreen(
        onBack: () -> Unit,
        exerciseBankFilter: ExerciseType?,
        onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
        navController: NavHostController
    ) {
        ExerciseBankScreen(
            onBack = onBack,
            filter = exerciseBankFilter,
            goToDetails = {
                navController.navigate(
                    ExerciseBankEvents.exerciseDetailsEvent.buildRoute(
                        it
                    )
                )
            },
            onExerciseBankStateChange = onExercisesLoaded,
        )
    }
}
