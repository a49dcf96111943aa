/*
 * Fetches the self-assigned program list from the workout programs repository.
 */
package workout.viewmodels

internal suspend fun SelfAssignedWorkoutsViewModel.resultProgram() = workoutProgramsRepository.getSelfAssignedList()
