/*
 * Carries everything the workout-details screen needs: the exercise, a title, execution and
 * historical-session arrays, and three display flags. When navigation reads the arguments, all
 * seven values are written into a Bundle, and the flags are always written explicitly. Equality
 * and hashing fold over every field.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable

/**
 * The defaults apply only when the object is constructed in Kotlin. The receiving side always gets
 * concrete booleans from the Bundle.
 */
class ExerciseDetailsNavAction(
  val exercise: Exercise,
  val title: String,
  val executions: Array<Execution>,
  val series: Array<HistoricalSession>,
  val isEditable: Boolean = true,
  val hideValidate: Boolean = false,
  val hideEditComponents: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.navigate_to_workout_details_fragment

  /**
   * The exercise goes in as Parcelable or Serializable, depending on which interface its class
   * implements, and reading throws if it implements neither. The arrays are passed straight to
   * putParcelableArray, so both element types must be Parcelable for this to compile. The title is
   * stored as a plain string under "title".
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
        result.putParcelable("exercise", this.exercise as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
        result.putSerializable("exercise", this.exercise as Serializable)
      } else {
        throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("title", this.title)
      result.putParcelableArray("executions", this.executions)
      result.putParcelableArray("series", this.series)
      // All three flags are written even when they hold their default values. A reader that
      // applies its own defaults for missing keys therefore never uses them for these.
      result.putBoolean("isEditable", this.isEditable)
      result.putBoolean("hideValidate", this.hideValidate)
      result.putBoolean("hideEditComponents", this.hideEditComponents)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as ExerciseDetailsNavAction

    if (exercise != other.exercise) return false
    if (title != other.title) return false
    // Arrays are compared by reference
    if (executions != other.executions) return false
    if (series != other.series) return false
    if (isEditable != other.isEditable) return false
    if (hideValidate != other.hideValidate) return false
    if (hideEditComponents != other.hideEditComponents) return false

    return true
  }

  override fun hashCode(): Int {
    // The arrays contribute their element-wise content hash, not their identity. Each boolean adds
    // 1 or 0 after the multiply, e.g. true, false, false appends 1, 0, 0 across three folds.
    var result = exercise.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + executions.contentHashCode()
    result = 31 * result + series.contentHashCode()
    result = 31 * result + (if (isEditable) 1 else 0)
    result = 31 * result + (if (hideValidate) 1 else 0)
    result = 31 * result + (if (hideEditComponents) 1 else 0)
    return result
  }

  override fun toString(): String {
    // contentToString prints the array elements instead of the array's identity hash.
    return "NavigateToWorkoutDetailsFragment(exercise=$exercise, title=$title, executions=${executions.contentToString()}, series=${series.contentToString()}, isEditable=$isEditable, hideValidate=$hideValidate, hideEditComponents=$hideEditComponents)"
  }
}
