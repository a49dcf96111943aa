/*
 * Declares the navigation routes of the self-assigned workout and program flows, each as a
 * NavRoute that names its path and its typed arguments. Parcelable arguments use ParcelableNavType
 * over the given class, while identifiers and flags use the built-in string and boolean types.
 * Callers build concrete routes from these declarations, as WorkoutTemplateRouteBuilder does with
 * the template route.
 */
package app.workout.navigation

import androidx.navigation.NavType
import app.workout.ui3.PreviewSelfAssignedWorkoutData
import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object SelfAssignedRoutes {
    /**
     * Takes no arguments, so this destination receives no data through its route.
     */
    val selfAssignedListRoute = NavRoute(
        route = "selfAssingnedWorkoutList"
    )
    val selfAssignedTemplateRoute = NavRoute(
        route = "selfAssignedWorkoutTemplate",
        navArgs = listOf(
            NavArgument(
                "workoutTemplateData",
                ParcelableNavType(PreviewSelfAssignedWorkoutData::class.java)
            )
        )
    )
    /**
     * The program template carries its id and two flags as separate primitive arguments, not as
     * one parcelable object.
     */
    val selfAssignedProgramRoute = NavRoute(
        route = "selfAssignedProgramTemplate",
        navArgs = listOf(
            NavArgument("programTemplateId", NavType.StringType),
            NavArgument("programIsFavorite", NavType.BoolType),
            NavArgument("isMyProgram", NavType.BoolType)
        )
    )

    val showDetailExerciseRoute = NavRoute(
        route = "showDetailExercise",
        navArgs = listOf(
            NavArgument("exercise", ParcelableNavType(WorkoutExerciseItem::class.java)),
            NavArgument("workoutTemplateId", NavType.StringType),
        )
    )
    val showProgramDetailRoute = NavRoute(
        route = "showProgramDetailExercise",
        navArgs = listOf(
            NavArgument("programItemDetail", ParcelableNavType(ProgramItemDetailsDto::class.java)),
            NavArgument("programTemplateId", NavType.StringType)
        )
    )

    /**
     * The id and the title are both wrapped in BasicValue, so they travel as parcelables rather
     * than as plain strings.
     */
    val showHistoricalExerciseRoute = NavRoute(
        route = "ShowHistoricalExercise",
        navArgs = listOf(
            NavArgument("idExercise", ParcelableNavType(BasicValue::class.java)),
            NavArgument("titleExercise", ParcelableNavType(BasicValue::class.java)),
        )
    )
}
