/*
 * Reads three values from the launching intent's extras: the series to edit, the series list and a
 * super-series flag. It then shows the series edit screen with them, and closing that screen hands
 * the edited series to CloneSeriesResult.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.workout.navigation.showSerieEdit

class CloneSeriesContent(
    private val activity: CloneSeriesActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val mBundle: Bundle? = activity.intent.extras
        // The extras must hold EXERCISE_SELECTED_KEY: if the extras or the key are missing, !!
        // throws.
        val setSelected =
            mBundle?.getParcelable<WorkoutSeries>("EXERCISE_SELECTED_KEY")!!
        // Null entries are dropped, and an absent list becomes an empty one.
        val series: List<WorkoutSeries> = mBundle?.getParcelableArrayList<WorkoutSeries?>(
            "EXERCISE_LIST_KEY"
        )?.filterNotNull() ?: emptyList()
        val isSuperSerie: Boolean = mBundle?.getBoolean(
            "IS_SUPERSERIE_KEY",
            false
        ) ?: false
        showSerieEdit(
            serieToEdit = setSelected,
            serieList = series,
            isEditable = isSuperSerie,
            navController = rememberNavController(),
            closeActivity = remember(activity) { CloneSeriesResult(activity) }
        )
    }
}
