/*
 * Fetches the self-assigned routine list from the workout repository.
 */
package workout.viewmodels

internal suspend fun SelfAssignedWorkoutsViewModel.resultRoutine() = workoutRepository.getSelfAssignedRoutineList()
