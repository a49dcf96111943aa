/*
 * Declares the destinations used when workout screens are opened from the calendar. Each
 * destination is a NavRoute pattern, with the typed arguments it expects to receive as
 * parcelables.
 */
package app.workout.navigation

import com.zalnerix.common.entities.api.BasicValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

internal object CalendarRoutes {
    val workoutDetailsRoute = NavRoute("workoutDetailsInCalendar")

    /**
     * The single argument carries a whole WorkoutExerciseItem under the key exerciseValidated,
     * stored and read back through ParcelableNavType.
     */
    val workoutExerciseDetailsRoute = NavRoute(
        pattern = "workoutExerciseDetailsInCalendar",
        arguments = listOf(
            NavArgument(
                name = "exerciseValidated",
                type = ParcelableNavType(path = WorkoutExerciseItem::class.java),
            ),
        ),
    )

    /**
     * The id and the title are each wrapped in a BasicValue rather than passed as plain strings.
     * The self-assigned history destination reads the same two key names.
     */
    val historicalExerciseRoute = NavRoute(
        pattern = "historicalExerciseInCalendar",
        arguments = listOf(
            NavArgument(
                name = "idExercise",
                type = ParcelableNavType(path = BasicValue::class.java),
            ),
            NavArgument(
                name = "titleExercise",
                type = ParcelableNavType(path = BasicValue::class.java),
            ),
        )
    )
}
