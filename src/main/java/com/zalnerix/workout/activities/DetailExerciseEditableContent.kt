/*
 * Shows the exercise editor for one exercise and turns its close event into the activity result.
 * Intent extras choose the mode. The clone action opens CloneSeriesActivity through
 * exerciseEditLauncher with the current exercise's series. On close, the returned item is compared
 * with the one passed in.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import app.workout.navigation.EditExerciseScreen
import extensions.getParcelableCompat

@Composable
internal fun DetailExerciseEditableContent(activity: DetailExerciseEditableActivity) {
    val navController = rememberNavController()

    val isCreateAction = activity.intent.extras?.getBoolean(
        "IS_CREATE_ACTION_KEY", false
    ) ?: false

    // A missing extra defaults to true, so the screen is read-only only when a caller passes false
    // explicitly; the create flag defaults to false, which keeps the header shown.
    val isActionEvent = activity.intent.extras?.getBoolean(
        "IS_ACTION_EVENT_KEY", true
    ) ?: true

    EditExerciseScreen(
        navController = navController,
        isReadOnly = !isActionEvent,
        showHeader = !isCreateAction,
        detailExerciseEditableViewModel = activity.viewModel,
        onClickNavToCloneSerie = { series ->
            val intent = Intent(activity, CloneSeriesActivity::class.java)
            intent.putExtra("EXERCISE_SELECTED_KEY", series)
            intent.putExtra("EXERCISE_LIST_KEY", activity.viewModel.currentExercise.series)
            intent.putExtra("IS_SUPERSERIE_KEY",activity.viewModel.currentExercise.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE)
            activity.exerciseEditLauncher.launch(intent)
        },
        closeActivity = { item ->
            item?.let {
                // Uses equals on the two items: an edited copy comes back with RESULT_OK, while an
                // unchanged item or a null one gives RESULT_CANCELED with no data.
                if (item != activity.intent.extras?.getParcelableCompat(
                        "EXERCISE_SELECTED_KEY",
                        WorkoutExerciseItem::class.java
                    )
                ) {
                    val intent = Intent()
                    intent.putExtra("EXERCISE_SELECTED_KEY", item)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            } ?: run {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    )
}
