/*
 * Describes navigation to the add-or-replace-exercise fragment, using the same "action" and
 * "basicData" argument keys as the activity variant. The two types differ only in the action id
 * and in the name shown by toString, so the receiving screen can read both in the same way.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

class AddReplaceExerciseNavAction(
  val action: Int,
  val basicData: AddOrReplaceBasicData
) : NavDirections {
  override val actionId: Int = R.id.action_to_add_replace_exercise_fragment

  /**
   * Recomputed on each access. The type check picks Parcelable first, then Serializable. If
   * AddOrReplaceBasicData implements neither, reading the arguments throws instead of producing a
   * partial Bundle.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("action", this.action)
      if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
        result.putParcelable("basicData", this.basicData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
        result.putSerializable("basicData", this.basicData as Serializable)
      } else {
        throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only the exact same runtime class can match, so the check for another class is a plain
    // reference-free class comparison.
    if (other == null || javaClass != other.javaClass) return false

    other as AddReplaceExerciseNavAction

    if (action != other.action) return false
    if (basicData != other.basicData) return false

    return true
  }

  override fun hashCode(): Int {
    var result = action
    // Seeded with the raw action int, then mixed with the data hash, e.g. action 1 and hash 5 give
    // 31 + 5 = 36.
    result = 31 * result + basicData.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionToAddReplaceExerciseFragment(action=$action, basicData=$basicData)"
  }
}
