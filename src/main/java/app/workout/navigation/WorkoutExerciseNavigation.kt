package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation.route.composable
import app.config.fetchNavArgument
import app.workout.ui3.exerciseHistoryScreen
import app.workout.ui3.MainSeeWorkoutScreen
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import workout.viewmodels.SelfAssignedWorkoutsViewModel

/**
 * Graph for self-assigned workouts: the list, template, program, program detail, exercise detail
 * and exercise history screens.
 */
@Composable
fun showSelfAssignedWorkoutNavGraph(
    navController: NavHostController,
    openFilterBy: () -> Unit,
    closeActivity: () -> Unit,
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    selfAssignedWorkoutListViewModel: SelfAssignedWorkoutsViewModel
) {
    // The context is read once here and shared by the list destination and the toast callback for
    // programs.
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = SelfAssignedRoutes.selfAssignedListRoute.route,
    ) {
        composable(
            route = SelfAssignedRoutes.selfAssignedListRoute
        ) {
            WorkoutEditorLambda(
                closeActivity = closeActivity,
                openFilterBy = openFilterBy,
                viewModel = selfAssignedWorkoutListViewModel,
                context = context,
                navController = navController
            )
        }
        composable(
            route = SelfAssignedRoutes.selfAssignedTemplateRoute
        ) {
            // Back only navigates up. On success the template screen closes the whole activity.
            WorkoutTemplateScreen(
                onCloseActivity = { navController.navigateUp() },
                onActionAssignedWorkoutSuccess = closeActivity,
                onClickMessage = onActionAssinedWorkoutSuccess
            )
        }
        composable(
            route = SelfAssignedRoutes.selfAssignedProgramRoute
        ) {
            // Messages from the program template are shown as toasts instead of going to
            // onActionAssinedWorkoutSuccess.
            ProgramTemplateRoute(
                onCloseActivity = { navController.navigateUp() },
                onActionAssignedWorkoutSuccess = closeActivity,
                onClickMessage = context::showToast
            )
        }
        composable(
            route = SelfAssignedRoutes.showProgramDetailRoute
        ) {
            ProgramDetailRoute(
                onCloseActivity = { navController.navigateUp() },
                onActionAssignedWorkoutSuccess = closeActivity
            )
        }
        // The exercise arrives as a parcelable argument under the key "exercise".
        composable(route = SelfAssignedRoutes.showDetailExerciseRoute) { stackBackEntry ->
            val exerciseSelected =
                stackBackEntry.arguments?.fetchNavArgument("exercise", WorkoutExerciseItem::class.java)
            // If the argument is missing, the screen gets an empty detail model rather than
            // failing.
            val detailsExerciseUI = exerciseSelected?.toExerciseForDetail()
                ?: ExerciseForDetailExerciseScreen()
            // Back pops the stack if it can and otherwise closes the activity. Dark colour is
            // passed as an empty string.
            MainSeeWorkoutScreen(
                onBackPressed = ExitIfNotPoppedAction(navController, closeActivity) ,
                exerciseNavigator = ExerciseRouteNavigator(navController),
                darkColorStr = "",
                details = detailsExerciseUI,
                onInvokeMessage = onActionAssinedWorkoutSuccess
            )
        }
        // A missing id or title falls back to an empty string, so the history screen always
        // receives non-null values.
        composable(route = SelfAssignedRoutes.showHistoricalExerciseRoute) { stackBackEntry ->
            val idExercise = stackBackEntry.arguments?.fetchNavArgument("idExercise", BasicValue::class.java)?.value ?: ""
            val titleExercise =
                stackBackEntry.arguments?.fetchNavArgument("titleExercise", BasicValue::class.java)?.value ?: ""
            exerciseHistoryScreen(
                exerciseId = idExercise,
                exerciseName = titleExercise,
                onBackClick = {
                    if(!navController.popBackStack()) closeActivity()
                }
            )
        }
    }
}

/**
 * Maps a list item to the detail model. Title fills both title and name. A missing image becomes a
 * placeholder URL, and a null observation or description becomes an empty string.
 */
fun WorkoutExerciseItem.toExerciseForDetail() = ExerciseForDetailExerciseScreen(
    title = title,
    name = title,
    id = id,
    type = type,
    order = order,
    image = image ?: "https://media.example/tasks/no-photo.jpg",
    video = video,
    videoEmbedded = videoEmbedded,
    restTime = restTime,
    idMuscleGroup = idMuscleGroup,
    muscleGroup = muscleGroup,
    muscleGroupSet = muscleGroupSet,
    idExercise = idExercise,
    observationsStaff = observationStaff.orEmpty(),
    observationsMember = observationMember.orEmpty(),
    description = description.orEmpty(),
    state = StateExercise.getType(state.idStateExercise),
    cancellationReasonExercise = cancellationReasonExercise,
    series = series
)

/**
 * Reverse mapping. The item's description is taken from title, and the detail description goes to
 * descriptionMember, so converting there and back does not give the same fields.
 */
fun ExerciseForDetailExerciseScreen.toWorkoutExerciseItem() =
    WorkoutExerciseItem(
        title = title,
        id = id,
        type = type,
        order = order,
        description = title,
        image = image ?: "https://media.example/tasks/no-photo.jpg",
        video = video,
        videoEmbedded = videoEmbedded,
        restTime = restTime,
        idMuscleGroup = idMuscleGroup,
        idExercise = idExercise,
        observationStaff = observationsStaff.orEmpty(),
        observationMember = observationsMember.orEmpty(),
        descriptionMember = description.orEmpty(),
        muscleGroup = muscleGroup,
        muscleGroupSet = muscleGroupSet,
        state = StateExercise.getType(state.idStateExercise),
        cancellationReasonExercise = cancellationReasonExercise,
        series = series
    )
