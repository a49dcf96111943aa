/*
 * Builds the navigation host for one program. Its start destination shows the program's save
 * sheet, and tapping an event there navigates to a detail destination for that event. The event
 * data travels as the parcelable argument of showDetailEventTag and is read back in that
 * destination. The program id for the sheet comes straight from the idProgram parameter.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.workout2.EditableEventData
import com.zalnerix.common.entities.api.workout.programs.toWorkoutItemInProgram
import app.workout.program.CancelEventScreen
import app.workout.program.SaveProgramSheet
import navigation.route.composable
import app.config.IntentExtras

@Composable
fun buildExerciseNavGraph(
    navController: NavHostController,
    onBackPressed: () -> Unit,
    closeActivity: () -> Unit,
    onClickSaveProgram: () -> Unit,
    idProgram: String,
) {
    // LocalContext can only be read inside a composable, so it is captured here for use by the
    // start destination's content.
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = WorkoutEventTags.baseScreenTag.pattern
    ) {
        // The start destination takes its ProgramId from the program this graph shows; a workout
        // of the program opens with the composition's context (OpenSeeWorkoutLambda).
        composable(
            route = WorkoutEventTags.baseScreenTag.pattern,
            arguments = listOf(navArgument("ProgramId") { type = NavType.StringType; defaultValue = idProgram })
        ) {
            SaveProgramSheet(
                onBackPressed = onBackPressed,
                closeActivity = closeActivity,
                onClickSaveProgram = onClickSaveProgram,
                idProgram = idProgram,
                onClickWorkout = OpenSeeWorkoutLambda(context),
                onClickEvent = { eventData ->
                    navController.navigate(
                        WorkoutEventTags.showDetailEventTag.buildRoute(
                            eventData
                        )
                    )
                }
            )
        }
        composable(WorkoutEventTags.showDetailEventTag) {
            val event = it.arguments?.let { arguments ->
                IntentExtras.getParcelable(arguments, "event", EditableEventData::class.java)
            }
            // When the event or its program details are missing, the screen is skipped. Unlike
            // ExerciseDetailsLoader, nothing is popped, so the destination stays empty.
            val programDetails = event?.programDetails?.toWorkoutItemInProgram()
            if (event != null && programDetails != null) {
                CancelEventScreen(
                    idProgram = event.idProgram,
                    data = programDetails,
                    // Back to the program only: a repeated call (a validation recomposing) pops nothing more
                    onBackClick = { navController.popBackStack(WorkoutEventTags.baseScreenTag.pattern, false) },
                    showClose = event.isActiveEvent
                )
            }
        }
    }
}
