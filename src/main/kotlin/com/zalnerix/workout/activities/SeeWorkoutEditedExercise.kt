/*
 * Handles results that change one selected exercise of the workout player: an edited exercise
 * coming back, or a picked exercise whose loads are copied onto the selected one. Both callbacks
 * read the selection (the exercise and its optional super serie) first, start the update in the
 * view model's scope, and clear the selection whatever the result was. SeeWorkoutClonedLoads
 * reaches the selection through property references and reaches the view model through a function.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.config.IntentExtras
import app.workout.viewmodel.updateExercise
import app.workout.viewmodel.updateExerciseToSerieSerieCoroutine
import app.workout.viewmodel.cloneLoadsFromExerciseCoroutine
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.viewmodel.WorkoutViewModel
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.launch

/**
 * The player's result of DetailExerciseEditableActivity: the edited exercise (EXERCISE_SELECTED_KEY)
 * takes its place, inside its super serie when one was kept; the selection is cleared on every result.
 */
class SeeWorkoutEditedExercise(private val activity: SeeWorkoutActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The extra is read only for an OK result; otherwise exercise is null and only the
        // clearing below runs.
        val exercise = result.data?.takeIf { result.resultCode == Activity.RESULT_OK }
            ?.let { IntentExtras.getExtra(it, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem::class.java) }
        // This is read before launching because the field is set to null just below.
        val superSerie = activity.superSerieItem
        if (exercise != null) {
            val viewModel = activity.workoutViewModel
            viewModel.viewModelScope.launch {
                if (superSerie != null) viewModel.updateExerciseToSerieSerieCoroutine(superSerie, exercise)
                else viewModel.updateExercise(exercise)
            }
        }
        activity.exerciseItem = null
        activity.superSerieItem = null
    }
}

/**
 * The player's result of CloneLoadExercisesActivity: the selected exercise takes the loads of the
 * picked one (inside its super serie when one was kept); the selection is cleared on every result.
 * The booked class's workout (BookingWorkoutActivity) hands its own view model and selection.
 */
class SeeWorkoutClonedLoads(
    private val workoutViewModel: () -> WorkoutViewModel,
    private val exerciseItem: KMutableProperty0<WorkoutExerciseItem?>,
    private val superSerieItem: KMutableProperty0<WorkoutSuperSerieItem?>
) : ActivityResultCallback<WorkoutExerciseItem?> {
    /**
     * Binds to SeeWorkoutActivity's fields; the view model is fetched only when a result arrives.
     */
    constructor(activity: SeeWorkoutActivity) : this({ activity.workoutViewModel }, activity::exerciseItem, activity::superSerieItem)
    override fun onActivityResult(result: WorkoutExerciseItem?) {
        val exercise = exerciseItem.get()
        val superSerie = superSerieItem.get()
        // Nothing is cloned unless both a picked source and a selected target exist.
        if (result != null && exercise != null) {
            val viewModel = workoutViewModel()
            viewModel.viewModelScope.launch {
                if (superSerie != null) {
                    // Inside a super serie, the items are rebuilt and the workout is processed
                    // again; for an exercise on its own, the view model's own clone routine does
                    // the work.
                    viewModel.setWorkoutItems(workout.list2.cloneLoadsToSuperSerieExercise(superSerie, exercise, result, viewModel.workoutItems))
                    viewModel.processWorkout(false, false)
                } else viewModel.cloneLoadsFromExerciseCoroutine(exercise, result)
            }
        }
        exerciseItem.set(null)
        superSerieItem.set(null)
    }
}
