package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import screens.showSaveToMyWorkoutsNavGraph

/**
 * Composable content for the save-session flow, binding each navigation callback to this activity.
 */
internal class SaveWorkoutSessionContent(
    private val activity: SaveWorkoutSessionActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Callbacks are created on every recomposition here, unlike the remembered ones in the
        // clone screens.
        showSaveToMyWorkoutsNavGraph(
            viewModel = activity.viewModel,
            navController = rememberNavController(),
            finishTask = SaveWorkoutSessionFinish(activity),
            saveResult = SaveWorkoutSessionSavedResult(activity),
            photoActions = SaveWorkoutSessionPhotoActions(activity),
            requestPermissions = SaveWorkoutSessionPermissions(activity)
        )
    }
}
