/*
 * Declares the routes of the exercise detail flow: a historical view, the editor start, rest-time
 * control and series cloning. Id, title and time travel as parcelable types, while the series to
 * clone travels as a plain string.
 */
package app.workout.navigation

import com.zalnerix.common.entities.api.BasicValue
import app.picker.Time
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType
import androidx.navigation.NavType

object ExerciseEventTypes {

    /**
     * WorkoutSeriesScreen wraps the id and title in BasicValue and passes them in this order.
     */
    val historicalExerciseEvent = NavRoute(
        route = "showHistoricalExercise",
        navArgs = listOf(
            NavArgument("idExercise", ParcelableNavType(BasicValue::class.java)),
            NavArgument("titleExercise", ParcelableNavType(BasicValue::class.java))
        )
    )

    /** The editor's start: the exercise comes from the view model, not from an argument. */
    val exerciseEditEvent = NavRoute(route = "detailExerciseEdit")

    val timeControlEvent = NavRoute(
        route = "showTimeControl",
        navArgs = listOf(NavArgument("restTime", ParcelableNavType(Time::class.java)))
    )

    val cloneSerieEvent = NavRoute(
        route = "showCloneSerie",
        navArgs = listOf(NavArgument("serieToEdit", NavType.StringType))
    )

}
