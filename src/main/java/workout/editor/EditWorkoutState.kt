/*
 * Form values shown on the workout edit screen, empty by default.
 */
package workout.editor

import android.net.Uri

data class EditWorkoutState(
  val name: String = "",
  val uriData: Uri? = null,
  val isFavorite: Boolean = false
)
