package workout.viewmodels

//region PRIVATE FUNCTIONS
internal suspend fun SelfAssignedWorkoutsViewModel.requestSelfAssigned() =
    workoutRepository.getSelfAssignedWorkoutList()
