/*
 * Hosts the exercise navigation for the view model's workout id with a remembered nav controller,
 * and maps back navigation to closing the activity.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.ExerciseNavHost

class WorkoutDetailsCalendarContent(
    @JvmField val activity: WorkoutDetailsInCalendarActivity
) {
    @Composable
    operator fun invoke() {
        ExerciseNavHost(
            navController = rememberNavController(),
            workoutId = activity.viewModel.workoutId,
            onBack = WorkoutDetailsCalendarClose(activity)
        )
    }
}
