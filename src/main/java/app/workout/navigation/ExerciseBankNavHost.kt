/*
 * Hosts exercise bank browsing as a graph with two destinations: a list that opens first, and an
 * exercise details page. Both destinations receive the same optional type filter and the same
 * callback for handing chosen exercises back. Both leave through closeActivity.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import navigation.route.composable
import utils.ExerciseType

@Composable
fun ExerciseBankScreen(
    navController: NavHostController,
    closeActivity: () -> Unit,
    exerciseBankFilter: ExerciseType? = null,
    onClickAddOrReplaceExercise: (List<ExerciseBankItem>) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = ExerciseBankEvents.exerciseListEvent.pattern
    ) {
        composable(ExerciseBankEvents.exerciseListEvent) {
            ExerciseBankListScreen.ExerciseBankListScreen(
                navController = navController,
                onBack = { closeActivity() },
                exerciseBankFilter = exerciseBankFilter,
                onExercisesLoaded = onClickAddOrReplaceExercise,
            )
        }

        composable(ExerciseBankEvents.exerciseDetailsEvent) {
            // The details loader is built with the callbacks and then called with the back stack
            // entry, so it reads its own arguments from that entry.
            ExerciseDetailsLoader(
                navController = navController,
                exerciseBankFilter = exerciseBankFilter,
                onExercisesLoaded = onClickAddOrReplaceExercise,
                onClose = { closeActivity() }
            )(it)
        }
    }
}
