/*
 * Opens the load-cloning screen for one selected exercise against a list of exercises. Both arrive
 * as WorkoutBlockDetail extras and are converted to WorkoutExerciseItem.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseScaledComponentActivity
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import com.zalnerix.commonfunctions.composable.ContentSurface
import app.config.IntentExtras

class CloneLoadExercisesActivity : BaseScaledComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent list becomes an empty list, so the content never receives null.
        val listExercises = IntentExtras.getExtraList(
            intent = intent,
            key = "EXERCISE_LIST",
            clazz = WorkoutBlockDetail::class.java
        )?.map { it.toWorkoutExerciseItem() } ?: emptyList()

        val exerciseSelected = IntentExtras.getExtra(
            intent = intent,
            key = "EXERCISE_SELECTED",
            clazz = WorkoutBlockDetail::class.java
        )?.toWorkoutExerciseItem()

        // Only the selected exercise decides whether the screen opens.
        exerciseSelected?.let { exercise ->
            setContent {
                ContentSurface {
                    CloneLoadExercisesContent(
                        exercise = exercise,
                        exerciseItems = listExercises,
                        activity = this
                    )()
                }
            }
        } ?: run {
            // Without a selected exercise the caller gets RESULT_CANCELED, even if the list held,
            // say, three exercises.
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
