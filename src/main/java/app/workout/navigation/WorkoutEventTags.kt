package app.workout.navigation

import androidx.navigation.NavType
import app.workout2.EditableEventData
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

/**
 * Route definitions for workout events and the base program screen.
 */
object WorkoutEventTags {

    /**
     * Shares the key "showDetailEvent" with ProgramEventTags, so the two must not be registered in
     * the same NavHost.
     */
    val showDetailEventTag = NavRoute(
        key = "showDetailEvent",
        arguments = listOf(
            NavArgument(
                key = "event",
                type = ParcelableNavType(EditableEventData::class.java)
            )
        )
    )

    /**
     * Takes one string argument, "ProgramId".
     */
    val baseScreenTag = NavRoute(
        key = "BaseWorkoutProgramScreen",
        arguments = listOf(
            NavArgument(
                key = "ProgramId",
                type = NavType.StringType
            ),
        )
    )
}
