/*
 * Hosts the clone-exercise navigation graph for the clone-load screen. It hands the graph the
 * chosen exercise, the full exercise list and two activity-bound callbacks: one that reports the
 * cloned result and one that cancels and closes the screen.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.workout.navigation.showCloneExerciseNavGraph

internal class CloneLoadExercisesContent(
    private val exercise: WorkoutExerciseItem,
    private val exerciseItems: List<WorkoutExerciseItem>,
    private val activity: CloneLoadExercisesActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showCloneExerciseNavGraph(
            rememberNavController(),
            exerciseSelected = exercise,
            exerciseList = exerciseItems,
            onResultCloneLoad = remember(activity) { CloneLoadExerciseResult(activity) },
            onBackPressed = remember(activity) { CloneLoadExercisesCancel(activity) }
        )
    }
}
