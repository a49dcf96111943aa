/*
 * Loads the template info for this view model's workoutTemplateId from the workout repository.
 */
package workout.viewmodels

internal suspend fun PreviewSelfAssignedWorkoutViewModel.resultWorkout() = workoutRepository.getWorkoutTemplateInfo(workoutTemplateId)
