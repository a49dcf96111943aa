package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.ExerciseNavHost
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Compose content showing the exercise navigation for the calendar workout. Back closes the
 * activity.
 */
class WorkoutDetailsCalendarContent(
    @JvmField val activity: WorkoutDetailsInCalendarActivity
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // A fresh nav controller is remembered per composition, so it survives recomposition.
        ExerciseNavHost(
            navController = rememberNavController(),
            workoutId = activity.viewModel.workoutId,
            onBack = WorkoutDetailsCalendarClose(activity)
        )
    }
}
