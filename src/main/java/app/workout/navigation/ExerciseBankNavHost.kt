package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.x2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import common.ExerciseBankFilter

@Composable
fun ExerciseBankScreen(
    navController: NavHostController,
    closeActivity: () -> Unit,
    exerciseBankFilter: ExerciseBankFilter? = null,
    onClickAddOrReplaceExercise: (List<ExerciseBankItem>) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = ExerciseBankEvents.exerciseListEvent.route
    ) {
        // The list screen is the start destination, so closing from it ends the activity rather
        // than popping the stack.
        x2.t(this, ExerciseBankEvents.exerciseListEvent) {
            ExerciseBankListScreen(
                navController = navController,
                onBack = { closeActivity() },
                exerciseBankFilter = exerciseBankFilter,
                onExercisesLoaded = onClickAddOrReplaceExercise,
            )
        }

        // Both destinations get the same filter and add/replace callback, so a selection made from
        // details returns through the same path as one made from the list.
        x2.t(this, ExerciseBankEvents.exerciseDetailsEvent) {
            ExerciseDetailsLoader(
                navController = navController,
                exerciseBankState = exerciseBankFilter,
                onExercisesLoaded = onClickAddOrReplaceExercise,
                onClose = { closeActivity() }
            )
        }
    }
}
