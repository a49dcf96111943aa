/*
 * Shows the save-to-my-workouts navigation graph with the activity's view model. It wires the
 * graph's close, saved, photo-picking and permission callbacks to the matching activity-bound
 * handler classes.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.showSaveToMyWorkoutsNavGraph

@Composable
internal fun SaveWorkoutSessionContent(activity: SaveWorkoutSessionActivity) {
    showSaveToMyWorkoutsNavGraph(
        saveToMyWorkoutsViewModel = activity.viewModel,
        navController = rememberNavController(),
        closeActivity = SaveWorkoutSessionFinish(activity),
        onClickSaved = SaveWorkoutSessionSavedResult(activity),
        openLoadPhoto = SaveWorkoutSessionPhotoActions(activity),
        openRequestPermissions = SaveWorkoutSessionPermissions(activity)
    )
}
