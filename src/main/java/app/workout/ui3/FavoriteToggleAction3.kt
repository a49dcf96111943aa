package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

/**
 * Calls [onFavoriteClick] with the workout id and its current isFavorite state.
 */
private class FavoriteToggleAction3(
    private val onFavoriteClick: (String, Boolean, Boolean) -> Unit,
    private val workout: SelfAssignedWorkout
) : () -> Unit {
    /**
     * Passes the current favorite state, not the toggled one, and always false as the third
     * argument.
     */
    override fun invoke() {
        onFavoriteClick(workout.id, workout.isFavorite, false)
    }
}
