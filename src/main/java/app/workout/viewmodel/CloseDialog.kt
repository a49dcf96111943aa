/*
 * Resets the screen after a dialog closes. The UI state is rebuilt with the current workout data
 * and items as its backup, and every listed event flag is set back to false.
 */
package app.workout.viewmodel

fun closeDialog(viewModel: WorkoutViewModel) {
    val previousInfo = viewModel.workoutData
    val previousWorkout = viewModel.workoutItems
    val isFav = previousInfo.isFavorite
    // The favorite mark is taken from the current workout data, so the flag agrees with the
    // backup.
    viewModel.validationState.value = StateWorkoutUI(
        isLoading = false,
        modifiedWorkout = false,
        basicBackUpData = previousInfo,
        backUpWorkout = previousWorkout,
        markedFavorite = isFav
    )
    viewModel.uiState.value = StateWorkoutIntegrationEvent(
        onFinishWorkoutEvent = false,
        showNonZeroExercisesDialog = false,
        setNonZeroExercisesToCompleted = false,
        isCompletedExercise = false,
        isSimpleModeActive = false,
        isNextScreenHistory = false,
        isCompletedWorkout = false,
        isSelectingExercise = false,
        shareWorkoutDialog = false,
        isInHistory = false,
        showDialogMarkFavorite = false,
        onEditExerciseEvent = false,
        onUnfavoriteEvent = false
    )
}
