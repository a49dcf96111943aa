package com.zalnerix.workout.activities

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.showWorkoutNav
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Compose content for SeeWorkoutActivity, wiring the workout navigation screen to the activity's
 * two view models and its action methods.
 */
class SeeWorkoutScreenContent(
    @JvmField val activity: SeeWorkoutActivity,
    @JvmField val context: Context
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // The third argument is passed by position, so it must stay third to match the callee's
        // parameter order. The restart callback also captures the context, unlike the plain method
        // references.
        showWorkoutNav(
            viewModel = activity.workoutViewModel,
            navController = rememberNavController(),
            activity.exerciseViewModel.finalizeAvailable,
            activeEvent = activity.exerciseViewModel.isActiveEvent,
            reassignActiveTraining = activity.exerciseViewModel.reassignActiveTraining,
            onFinishWorkout = activity::onFinish,
            onOpenExercise = activity::onOpenExercise,
            onOpenSuperSerie = activity::onOpenSuperSerie,
            onExerciseDetail = activity::onExerciseDetail,
            onOpenSession = activity::onOpenSession,
            onReorderExercise = activity::onReorderExercise,
            onReorderSuperSerie = activity::onReorderSuperSerie,
            onCloneSeries = activity::onCloneSeries,
            openBarcodeScanner = activity::openBarcodeScanner,
            onRestartWorkout = { workoutSeriesId ->
                activity.onRestartWorkout(context, workoutSeriesId)
            }
        )
    }
}
