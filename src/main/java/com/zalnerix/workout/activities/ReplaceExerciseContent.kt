/*
 * Shows the exercise bank for picking exercises to add or replace, filtered by a type taken from
 * the intent, and returns the picked exercises as the activity result.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.ExerciseBankScreen
import utils.ExerciseType

@Composable
fun ReplaceExerciseContent(activity: AddOrReplaceWorkoutExercisesActivity) {
    val navController = rememberNavController()

    val extras = activity.intent.extras
    // Null when there are no extras; otherwise any unmatched value, such as 0 from a missing key,
    // falls back to STRENGTH.
    val exerciseType = extras?.run {
        val type = getInt("REPLACE_EXERCISE_WITH_TYPE")
        return@run try {
            ExerciseType.values().firstOrNull { it.value == type } ?: ExerciseType.STRENGTH
        } catch (ex: Exception) {
            ExerciseType.STRENGTH
        }
    }

    ExerciseBankScreen(
        navController = navController,
        closeActivity = { activity.finish() },
        exerciseBankFilter = exerciseType,
        onClickAddOrReplaceExercise = {
            Intent().also { intent ->
                intent.putParcelableArrayListExtra(
                    "ADD_EXERCISES_KEY",
                    ArrayList(it)
                )
                // The selection goes back under ADD_EXERCISES_KEY as an ArrayList copy before the
                // activity finishes.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    )
}
