package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.rememberNavController
import screens.BookingWorkoutScreen
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Compose content for the booking workout. It wires each screen action to a handler that launches
 * a screen for a result.
 */
class BookingWorkoutContent(
    @JvmField val activity: BookingWorkoutActivity
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        BookingWorkoutScreen(
            viewModel = activity.viewModel,
            navController = rememberNavController(),
            onFinishEvent = activity::finish,
            openBarcodeScanner = activity::openBarcodeScanner,
            onReplaceExercise = BookingReplaceExerciseHandler(activity),
            onReplaceSuperSerie = BookingReplaceSuperSerieHandler(activity),
            onEditExercise = BookingEditExerciseHandler(activity),
            onOpenSeries = BookingReorderWorkoutHandler(activity),
            onOpenSuperSerie = BookingReorderSuperSerieHandler(activity),
            onCloneExercise = BookingCloneExerciseHandler(activity)
        )
    }
}
