package workout.list2

/** The exercise settings that Koin hands to DetailExerciseEditableViewModel; it holds no state of its own. */
class ExerciseSettings
