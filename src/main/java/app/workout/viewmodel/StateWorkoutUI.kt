/*
 * Immutable UI state for a workout screen. The defaults describe an idle screen with empty data,
 * no error and edit mode off. At construction the view model replaces the state with
 * StateWorkoutUI(loading = true).
 */
package app.workout.viewmodel

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

data class StateWorkoutUI(
    val loading: Boolean = false,
    val favoriteIsError: Boolean = false,
    val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
    val workoutItems: List<WorkoutItem> = emptyList(),
    val isFavorite: Boolean = false,
    val isWorkoutValidate: Boolean = false,
    val currentSessionActive: Boolean = false,
    val responseError: Boolean = false,
    val errorMessage: String? = null,
    val isEditMode: Boolean = false
)
