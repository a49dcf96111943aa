/*
 * Renders the booking workout screen and wires each of its callbacks to a handler object bound to
 * the activity, so screen actions turn into activity launches, a scanner launch or a close.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.BookingWorkoutScreen

class BookingWorkoutContent(
    @JvmField val activity: BookingWorkoutActivity
) {
    @Composable
    operator fun invoke() {
        // Handler objects are created again on each recomposition. Each one holds only the
        // activity, so it reads activity state at the moment it is called.
        BookingWorkoutScreen(
            bookingWorkoutViewModel = activity.viewModel,
            navController = rememberNavController(),
            closeActivity = FinishBookingAction(activity),
            onClickReadQR = LaunchBookingBarcodeScanner(activity),
            openAddOrReplaceExercise = BookingReplaceExerciseHandler(activity),
            openAddOrReplaceExerciseInSuperSet = BookingReplaceSuperSerieHandler(activity),
            openShowExercise = BookingEditExerciseHandler(activity),
            openReorderWorkout = BookingReorderWorkoutHandler(activity),
            openReorderSuperSerie = BookingReorderSuperSerieHandler(activity),
            onCloneLoad = BookingCloneExerciseHandler(activity)
        )
    }
}
