/*
 * Applies reordered results to the workout player's view model, with one callback for the whole
 * workout and one for a super serie. Each callback ignores a cancelled result or a missing extra,
 * and runs the update in the view model's scope.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.workout.viewmodel.updateReorderedSuperSerieCoroutine
import app.workout.viewmodel.updateReorderedWorkout
import app.workout.viewmodel.WorkoutViewModel
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.launch

/**
 * The player's results of the reorder screens: the reordered workout (WORKOUT_SCREEN) takes the items' place. The booked class's
 * workout (BookingWorkoutActivity) hands its own view model.
 */
class SeeWorkoutReorderedWorkout(private val workoutViewModel: () -> WorkoutViewModel) : ActivityResultCallback<ActivityResult> {
    /**
     * This is the SeeWorkoutActivity form; the view model is looked up only when a result arrives,
     * not when the callback is built.
     */
    constructor(activity: SeeWorkoutActivity) : this({ activity.workoutViewModel })
    override fun onActivityResult(result: ActivityResult) {
        val workout = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.getParcelableExtra<WorkoutDataDto>("WORKOUT_SCREEN") ?: return
        val viewModel = workoutViewModel()
        viewModel.viewModelScope.launch { updateReorderedWorkout(viewModel, workout) }
    }
}

/** The reordered super serie (SUPER_SERIE_ORDERED) takes its exercises' place. */
class SeeWorkoutReorderedSuperSerie(private val workoutViewModel: () -> WorkoutViewModel) : ActivityResultCallback<ActivityResult> {
    /**
     * Uses the same deferred lookup as the workout callback, here for SeeWorkoutActivity.
     */
    constructor(activity: SeeWorkoutActivity) : this({ activity.workoutViewModel })
    override fun onActivityResult(result: ActivityResult) {
        // Returns before the view model is looked up when the result is not OK or has no
        // SUPER_SERIE_ORDERED extra.
        val superSerie = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.getParcelableExtra<WorkoutSuperSerieItem>("SUPER_SERIE_ORDERED") ?: return
        val viewModel = workoutViewModel()
        viewModel.viewModelScope.launch { viewModel.updateReorderedSuperSerieCoroutine(superSerie) }
    }
}
