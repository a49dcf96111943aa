package workout.list2

/**
 * The workout player's list helper (SeeWorkoutViewModel's `manager`): its work is the top-level
 * functions of WorkoutListKt.kt (removeItemsByOrder, deleteExerciseFromSuperSerie ...).
 */
class WorkoutListKt
