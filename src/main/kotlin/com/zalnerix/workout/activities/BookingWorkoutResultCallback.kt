/*
 * Handles the results of the booking workout screen's launchers, choosing by the type index given
 * at construction rather than by the result's class. The result is cast to ActivityResult for
 * types 0 and 1 and to ScanIntentResult for any other type, so each launcher must be paired with
 * its matching type. Changes go to the activity's view model, and the activity's selection is
 * cleared afterwards.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.config.IntentExtras
import com.journeyapps.barcodescanner.ScanIntentResult
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.launch
import workout.list2.editExerciseInSuperSerie
import workout.list2.updateExerciseByOrder

/**
 * The booking workout's results, as BookingWorkoutActivity's result launchers hand them on: [type] 0 the exercise bank's picks (ADD_EXERCISES_KEY: replace inside the
 * super serie, add to it, replace the exercise, or add them), 1 the edited exercise
 * (EXERCISE_SELECTED_KEY, inside its super serie or alone), 2 a gym machine's QR scan.
 */
class BookingWorkoutResultCallback<O>(
    private val activity: BookingWorkoutActivity,
    private val type: Int
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        val viewModel = activity.viewModel
        when (type) {
            0 -> {
                // A cancelled result or a missing extra returns here, before the clearing below,
                // so the activity keeps its workoutExercise and workoutSuperSerie.
                val picked = (result as ActivityResult).takeIf { it.resultCode == Activity.RESULT_OK }?.data
                    ?.getParcelableArrayListExtra<ExerciseBankItem>("ADD_EXERCISES_KEY")
                    ?: return
                val superSerie = activity.workoutSuperSerie
                val exercise = activity.workoutExercise
                // The case with both fields set is checked first. A replacement takes only the
                // first picked item, while adding takes the whole list.
                when {
                    superSerie != null && exercise != null -> viewModel.replaceExerciseInSuperSerie(exercise, picked.first(), superSerie)
                    superSerie != null -> viewModel.addExercisesToSuperSerie(superSerie, picked)
                    exercise != null -> viewModel.replaceExercise(exercise, picked.first())
                    else -> viewModel.addExerciseBankItems(picked)
                }
                activity.workoutExercise = null
                activity.workoutSuperSerie = null
            }
            1 -> {
                val edited = (result as ActivityResult).takeIf { it.resultCode == Activity.RESULT_OK }?.data
                    ?.let { IntentExtras.getExtra(it, "EXERCISE_SELECTED_KEY", WorkoutExerciseItem::class.java) }
                val superSerie = activity.workoutSuperSerie
                if (edited != null) {
                    // The super serie was read into a local first because the activity's fields
                    // are cleared right after this launch. The items are swapped before the
                    // workout is processed again.
                    viewModel.viewModelScope.launch {
                        viewModel.setWorkoutItems(
                            superSerie?.let { editExerciseInSuperSerie(it, edited, viewModel.workoutItems) }
                                ?: updateExerciseByOrder(edited, viewModel.workoutItems)
                        )
                        viewModel.processWorkout(false, false)
                    }
                }
                activity.workoutExercise = null
                activity.workoutSuperSerie = null
            }
            else -> {
                val contents = (result as ScanIntentResult).contents
                // A missing or blank scan text is ignored.
                if (!contents.isNullOrBlank()) viewModel.onReadQr(contents)
            }
        }
    }
}
