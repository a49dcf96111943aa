package training.obsalin.viewmodel

/**
 * The self-training's screens (a routine's sessions, a session's exercises) and its Koin module
 * name the routine's view model AssignRoutineViewModel; the class is
 * ObsaLinAssignRoutineViewModel.
 */
typealias AssignRoutineViewModel = ObsaLinAssignRoutineViewModel
