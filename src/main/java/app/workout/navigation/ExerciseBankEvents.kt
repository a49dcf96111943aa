/*
 * Declares the two exercise bank routes: a details route that carries one ExerciseBankItem as a
 * parcelable argument, and a list route with no arguments.
 */
package app.workout.navigation

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import navigation.route.NavArgument
import navigation.route.NavRoute
import navigation.route.ParcelableNavType

object ExerciseBankEvents {

    /**
     * The argument name must match the key that ExerciseDetailsLoader reads back from the
     * back-stack bundle.
     */
    val exerciseDetailsEvent = NavRoute(
        route = "addOrReplaceExerciseDetails",
        navArgs = listOf(
            NavArgument(name = "exerciseToDetails", ParcelableNavType(ExerciseBankItem::class.java))
        )
    )

    val exerciseListEvent = NavRoute(
        route = "addOrReplaceExerciseList"
    )
}
