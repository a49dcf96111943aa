package workout.viewmodels

//region PRIVATE FUNCTIONS
private suspend fun SelfAssignedWorkoutsViewModel.requestSelfAssigned() =
    workoutRepository.getSelfAssignedWorkoutList()
