package app.workout.navigation

import com.zalnerix.common.entities.api.BasicValue
import app.picker.Time
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object ExerciseEventTypes {

    /**
     * Both values are wrapped in BasicValue so plain strings can travel as parcelable arguments.
     */
    val historicalExerciseEvent = NavRoute(
        pattern = "showHistoricalExercise",
        arguments = listOf(
            NavArgument("idExercise", ParcelableNavType(BasicValue::class.java)),
            NavArgument("titleExercise", ParcelableNavType(BasicValue::class.java))
        )
    )

    /**
     * These two routes use e4.g0.k as the argument type instead of a ParcelableNavType.
     */
    val exerciseEditEvent = NavRoute(
        pattern = "detailExerciseEdit",
        arguments = listOf(NavArgument("exercise", e4.g0.k))
    )

    val timeControlEvent = NavRoute(
        pattern = "showTimeControl",
        arguments = listOf(NavArgument("restTime", ParcelableNavType(Time::class.java)))
    )

    val cloneSerieEvent = NavRoute(
        pattern = "showCloneSerie",
        arguments = listOf(NavArgument("serieToEdit", e4.g0.k))
    )

}
