/*
 * Immutable reassign-workout state; successAssignWorkout pairs a success flag with a string,
 * defaulting to false and empty.
 */
package app.workout.previoustraining

data class ReassignWorkoutState(
    val loading: Boolean = false,
    val successAssignWorkout: Pair<Boolean, String> = Pair(false, ""),
    val otherTrainingAssigned: Boolean = false,
    val errorReassign: Boolean = false
)
