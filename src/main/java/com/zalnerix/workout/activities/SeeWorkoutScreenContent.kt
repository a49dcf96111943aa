/*
 * Renders the workout viewing navigation. It passes the activity's argument flags and wires each
 * screen action to a handler object or an activity method bound to the activity.
 */
package com.zalnerix.workout.activities

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.showWorkoutNav

/**
 * The context is used only by the restart handler; everything else comes from the activity.
 */
class SeeWorkoutScreenContent(
    @JvmField val activity: SeeWorkoutActivity,
    @JvmField val context: Context
) {
    @Composable
    operator fun invoke() {
        // The third argument is positional and carries finalizeAvailable. Kotlin only accepts it
        // between named arguments if it sits at that parameter's position, so it must stay third.
        showWorkoutNav(
            seeWorkoutViewModel = activity.workoutViewModel,
            navController = rememberNavController(),
            activity.args.finalizeAvailable,
            allowSuperSets = activity.args.isActiveEvent,
            showQr = activity.args.reassignActiveTraining,
            closeActivity = SeeWorkoutFinish(activity),
            openAddOrReplaceExercise = SeeWorkoutExerciseSelected(activity),
            openAddOrReplaceExerciseInSuperSet = SeeWorkoutSuperSerieSelected(activity),
            openShowExercise = SeeWorkoutExerciseDetail(activity),
            openSaveToMyWorkouts = activity::onOpenSession,
            openReorderWorkout = activity::onReorderExercise,
            openReorderSuperSerie = activity::onReorderSuperSerie,
            onCloneLoad = SeeWorkoutCloneSeriesHandler(activity),
            onClickReadQR = LaunchSeeWorkoutBarcodeScanner(activity),
            onClickNavToWorkoutAssigned = SeeWorkoutRestart(activity, context)
        )
    }
}
