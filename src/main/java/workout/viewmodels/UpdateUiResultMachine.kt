/*
 * Asks the machines repository whether integration applies to this workout type and exercise id.
 */
package workout.viewmodels

suspend fun DetailExerciseEditableViewModel.updateUiResultMachine() =
    machinesRepository.getIsWorkoutIntegration(typeWorkoutMobile, currentExercise.idExercise)
