/*
 * Defines a "showDetailEvent" route whose one "event" argument carries a ProgramItemDetailsDto
 * through a parcelable navigation type.
 */
package app.workout.navigation

import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object ProgramEventTags {

    /**
     * Uses the same route string as WorkoutEventTags.showDetailEventTag, but with a different
     * argument type.
     */
    val showDetailEventTag: NavRoute = NavRoute(
        route = "showDetailEvent",
        navArgs = listOf(
            NavArgument(
                name = "event",
                navType = ParcelableNavType(ProgramItemDetailsDto::class.java)
            )
        )
    )
}
