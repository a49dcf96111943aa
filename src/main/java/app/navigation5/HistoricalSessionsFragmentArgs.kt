/*
 * Reads and holds the arguments of the historical-sessions screen: a required exercise, a required
 * executions array, and two optional flags. fromBundle checks each key, rejects missing or null
 * required values with IllegalArgumentException, and fills in true and false for the absent flags.
 * Equality and hashing cover all four values.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable

class HistoricalSessionsFragmentArgs(
  val exercise: Exercise,
  val executions: Array<Execution>,
  val isEditable: Boolean = true,
  val hideEditComponents: Boolean = false
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as HistoricalSessionsFragmentArgs

    if (exercise != other.exercise) return false
    // Arrays are compared by reference
    if (executions != other.executions) return false
    if (isEditable != other.isEditable) return false
    if (hideEditComponents != other.hideEditComponents) return false

    return true
  }

  override fun hashCode(): Int {
    var result = exercise.hashCode()
    // The hash uses the array contents, so two argument objects holding distinct arrays with equal
    // elements hash alike.
    result = 31 * result + executions.contentHashCode()
    result = 31 * result + (if (isEditable) 1 else 0)
    result = 31 * result + (if (hideEditComponents) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "HistoricalSessionsFragmentArgs(exercise=$exercise, executions=${executions.contentToString()}, isEditable=$isEditable, hideEditComponents=$hideEditComponents)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HistoricalSessionsFragmentArgs {
      // Setting the class loader lets the Bundle unparcel the app's own Exercise and Execution
      // classes when the values below are read.
      bundle.setClassLoader(HistoricalSessionsFragmentArgs::class.java.classLoader)
      val __exercise : Exercise?
      if (bundle.containsKey("exercise")) {
        // The value is accepted only when Exercise is Parcelable or Serializable. A stored value
        // of another type fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
            Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
          __exercise = bundle.get("exercise") as Exercise?
        } else {
          throw UnsupportedOperationException(Exercise::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can exist with a null value, which is rejected here separately from the
        // missing-key case.
        if (__exercise == null) {
          throw IllegalArgumentException("Argument \"exercise\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
      }
      val __executions : Array<Execution>?
      if (bundle.containsKey("executions")) {
        // getParcelableArray returns an Array of Parcelable. Each element is cast and copied into
        // a new Array of Execution, so a three-element array yields a new three-element array, and
        // any element of another type throws ClassCastException.
        val __executionsTmp = bundle.getParcelableArray("executions")
        if (__executionsTmp != null) {
          __executions = __executionsTmp.map { it as Execution }.toTypedArray()
        } else {
          __executions = null
        }
        if (__executions == null) {
          throw IllegalArgumentException("Argument \"executions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
      }
      val __isEditable : Boolean
      // Absent keys fall back to true for isEditable and, below, to false for hideEditComponents.
      // These match the constructor defaults.
      if (bundle.containsKey("isEditable")) {
        __isEditable = bundle.getBoolean("isEditable")
      } else {
        __isEditable = true
      }
      val __hideEditComponents : Boolean
      if (bundle.containsKey("hideEditComponents")) {
        __hideEditComponents = bundle.getBoolean("hideEditComponents")
      } else {
        __hideEditComponents = false
      }
      // Arguments are passed in constructor order; the null checks above guarantee the two
      // required values are non-null.
      return HistoricalSessionsFragmentArgs(__exercise, __executions, __isEditable, __hideEditComponents)
    }
  }
}
