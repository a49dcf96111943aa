/*
 * Holds two workout navigation routes. The "showDetailEvent" route carries an EditableEventData as
 * a parcelable "event" argument, and the "BaseWorkoutProgramScreen" route takes a string
 * "ProgramId".
 */
package app.workout.navigation

import androidx.navigation.NavType
import app.workout2.EditableEventData
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object WorkoutEventTags {

    val showDetailEventTag = NavRoute(
        route = "showDetailEvent",
        navArgs = listOf(
            NavArgument(
                name = "event",
                navType = ParcelableNavType(EditableEventData::class.java)
            )
        )
    )

    /**
     * Argument names are matched exactly, so callers must supply "ProgramId" with this casing.
     */
    val baseScreenTag = NavRoute(
        route = "BaseWorkoutProgramScreen",
        navArgs = listOf(
            NavArgument(
                name = "ProgramId",
                navType = NavType.StringType
            ),
        )
    )
}
