/*
 * Builds the navigation graph for self-assigned workouts. It starts at the list and branches to
 * template, program, program-detail, exercise-detail and exercise-history destinations. Each
 * destination reads its arguments from the back stack entry. A parcelled WorkoutExerciseItem is
 * turned into the ExerciseForDetailExerciseScreen display model before it is shown. The two
 * extension functions map between the list item model and the detail model in each direction.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import navigation.route.composable
import app.config.IntentExtras
import app.workout.ui3.exerciseHistoryScreen
import app.workout.ui3.MainSeeWorkoutScreen
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import workout.viewmodels.SelfAssignedWorkoutsViewModel

@Composable
internal fun showSelfAssignedWorkoutNavGraph(
    navController: NavHostController,
    openFilterBy: () -> Unit,
    closeActivity: () -> Unit,
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    selfAssignedWorkoutListViewModel: SelfAssignedWorkoutsViewModel
) {
    // Read once while the graph is composed and handed to the destinations that need a Context.
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = SelfAssignedRoutes.selfAssignedListRoute.route,
    ) {
        composable(
            route = SelfAssignedRoutes.selfAssignedListRoute
        ) {
            // Built with its dependencies and then invoked at once with the back stack entry, the
            // same pattern used by the program destinations below.
            SelfAssignedListDestination(
                closeActivity = closeActivity,
                openFilterBy = openFilterBy,
                viewModel = selfAssignedWorkoutListViewModel,
                context = context,
                navController = navController
            )(it)
        }
        composable(
            route = SelfAssignedRoutes.selfAssignedTemplateRoute
        ) {
            // Back only navigates up. On success the assigned workout is opened.
            WorkoutTemplateScreen.WorkoutTemplateScreen(
                backStackEntry = it,
                navController = navController,
                onTemplateSelected = onActionAssinedWorkoutSuccess,
                onClose = { navController.navigateUp() }
            )
        }
        composable(
            route = SelfAssignedRoutes.selfAssignedProgramRoute
        ) {
            ProgramTemplateRoute(
                navController = navController,
                closeActivity = closeActivity,
                context = context
            )(it)
        }
        composable(
            route = SelfAssignedRoutes.showProgramDetailRoute
        ) {
            ProgramItemDetailRoute(
                navController = navController,
                closeActivity = closeActivity
            )(it)
        }
        // Reads the exercise stored under the key exercise. If the bundle or that parcelable is
        // missing, the result is an empty ExerciseForDetailExerciseScreen, so the screen still
        // renders.
        composable(route = SelfAssignedRoutes.showDetailExerciseRoute) { stackBackEntry ->
            val exerciseSelected =
                stackBackEntry.arguments?.let { IntentExtras.getParcelable(it, "exercise", WorkoutExerciseItem::class.java) }
            val detailsExerciseUI = exerciseSelected?.toExerciseForDetail()
                ?: ExerciseForDetailExerciseScreen()
            // A missing workoutTemplateId becomes an empty string, not null.
            MainSeeWorkoutScreen(
                onBackClick = ExitIfNotPoppedAction(navController, closeActivity),
                onClickNavToHistorical = ExerciseRouteNavigator(navController),
                workoutTemplateId = stackBackEntry.arguments?.getString("workoutTemplateId").orEmpty(),
                exerciseUi = detailsExerciseUI,
                onActionAssignedWorkoutSuccess = onActionAssinedWorkoutSuccess
            )
        }
        // Both arguments are BasicValue parcelables. A missing bundle, parcelable or value becomes
        // an empty string, so the history screen always gets text.
        composable(route = SelfAssignedRoutes.showHistoricalExerciseRoute) { stackBackEntry ->
            val idExercise = stackBackEntry.arguments?.let { IntentExtras.getParcelable(it, "idExercise", BasicValue::class.java) }?.value ?: ""
            val titleExercise =
                stackBackEntry.arguments?.let { IntentExtras.getParcelable(it, "titleExercise", BasicValue::class.java) }?.value ?: ""
            // popBackStack returns false when nothing was popped. In that case this is the first
            // screen, so the activity is closed instead.
            exerciseHistoryScreen(
                idExercise = idExercise,
                titleExercise = titleExercise,
                onBackClick = {
                    if(!navController.popBackStack()) closeActivity()
                }
            )
        }
    }
}

/**
 * Maps a list item into the detail model. A null image falls back to a fixed placeholder image,
 * and the staff note, member note and description become empty strings instead of null. The state
 * is looked up again through StateExercise.getType from its id rather than copied directly.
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
 * Reverse mapping, but not an exact inverse. description receives title, the detail description
 * goes to descriptionMember, and name is dropped. After a round trip through toExerciseForDetail,
 * the original description therefore ends up in descriptionMember, and description holds the
 * title.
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
