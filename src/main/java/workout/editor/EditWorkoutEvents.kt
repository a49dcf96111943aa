/*
 * Flags for the save operation's progress and outcome on the edit screen.
 */
package workout.editor

data class EditWorkoutEvents(
  val loading: Boolean = false,
  val successChanges: Boolean = false,
  val errorInChanges: Boolean = false
)
