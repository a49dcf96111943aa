package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout2.EditableEventData
import app.workout.program.CancelEventScreen
import app.workout.program.ProgramSaveSheet
import route.composable
import app.config.IntentExtras

@Composable
fun buildExerciseNavGraph(
    navController: NavHostController,
    onBackPressed: () -> Unit,
    closeActivity: () -> Unit,
    onClickSaveProgram: () -> Unit,
    idProgram: String,
) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = WorkoutEventTags.baseScreenTag.pattern
    ) {
        // The base sheet gets a wrapped context for ContextInterceptor, taken once from the
        // composition.
        composable(WorkoutEventTags.baseScreenTag) {
            ProgramSaveSheet(
                onBackPressed = onBackPressed,
                closeActivity = closeActivity,
                onClickSaveProgram = onClickSaveProgram,
                idProgram = idProgram,
                contextInterceptor = ContextInterceptor(context),
                goToDetails = { eventData ->
                    navController.navigate(
                        WorkoutEventTags.showDetailEventTag.buildRoute(
                            eventData
                        )
                    )
                }
            )
        }
        // If the event extra is missing or its program details can't be converted, this
        // destination renders nothing and no pop happens, leaving an empty screen.
        composable(WorkoutEventTags.showDetailEventTag) {
            val event = it.arguments?.let { arguments ->
                IntentExtras.get(arguments, "event", EditableEventData::class.java)
            }
            val programDetails = event?.programDetails?.toWorkoutItemInProgram()
            // CancelEventScreen needs both values, so it is skipped unless both exist.
            if (event != null && programDetails != null) {
                CancelEventScreen(
                    idProgram = event.idProgram,
                    programDetails = programDetails,
                    closeActivityAfterSuccess = onBackPressed,
                    isActiveEvent = event.isActiveEvent
                )
            }
        }
    }
}
