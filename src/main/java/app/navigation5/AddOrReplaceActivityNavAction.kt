/*
 * Packages a navigation request to the add-or-replace-activity destination. It carries an int and
 * an AddOrReplaceBasicData, which are written into a Bundle under the keys "action" and
 * "basicData" whenever the arguments are read. Two instances with equal fields compare equal and
 * hash alike.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import java.io.Serializable

class AddOrReplaceActivityNavAction(
  val action: Int,
  val basicData: AddOrReplaceBasicData
) : NavDirections {
  override val actionId: Int = R.id.action_to_add_or_replace_activity

  /**
   * Builds a fresh Bundle on every read. The data object is stored with putParcelable if its class
   * implements Parcelable, and with putSerializable otherwise. If it implements neither, every
   * read throws UnsupportedOperationException.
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
    // Comparing javaClass means an instance of a subclass is never equal to one of this class,
    // even with the same fields.
    if (other == null || javaClass != other.javaClass) return false

    other as AddOrReplaceActivityNavAction

    if (action != other.action) return false
    if (basicData != other.basicData) return false

    return true
  }

  override fun hashCode(): Int {
    var result = action
    // The usual 31-multiplier fold: action 2 with a basicData hash of 10 gives 31 * 2 + 10 = 72.
    result = 31 * result + basicData.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionToAddOrReplaceActivity(action=$action, basicData=$basicData)"
  }
}
