/*
 * Renders the exercise details sheet for a back-stack entry of the details route. It reads the
 * ExerciseBankItem that the list screen's navigation put there. With an item it shows
 * ExerciseBankSheet, and without one it leaves the destination. Closing goes through the nav
 * controller first and falls back to onClose.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import app.workout.ui3.ExerciseBankSheet
import utils.ExerciseType
import app.config.IntentExtras

class ExerciseDetailsLoader(
    private val navController: NavHostController,
    private val exerciseBankFilter: ExerciseType?,
    private val onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // arguments may be null, so exerciseSelected is null both when there is no bundle and when
        // the key holds no item.
        val exerciseSelected = backStackEntry.arguments?.let { arguments ->
            IntentExtras.getParcelable(
                bundle = arguments,
                key = "exerciseToDetails",
                clazz = ExerciseBankItem::class.java
            )
        }
        if (exerciseSelected != null) {
            ExerciseBankSheet(
                goBack = {
                    if (!navController.popBackStack()) {
                        onClose()
                    }
                },
                exerciseToDetails = exerciseSelected,
                exerciseBankState = exerciseBankFilter != null,
                onExerciseBankStateChange = { exercise ->
                    onExercisesLoaded(listOf(exercise))
                },
            )
        } else {
            // With no item there is nothing to show, so the entry is popped.
            navController.popBackStack()
        }
    }
}
