/*
 * Builds the navigation request for the sport detail screen. It stores action, basicData and
 * newSport under keys matching their names, which is what
 * AddOrReplaceSportDetailFragmentArgs.fromBundle reads back. The action ID and the bundle are
 * handed together to the navigation library when this object is navigated with.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToAddOrReplaceSportDetail(
  val action: Int,
  val basicData: AddOrReplaceBasicData,
  val newSport: Sport
) : NavDirections {
  override val actionId: Int get() = R.id.action_to_add_or_replace_sport_detail

  override val arguments: Bundle get() {
    val result = Bundle()
    // The Int is stored as is, with no range check. For example, action = 2 arrives as
    // getInt("action") == 2 on the receiving side.
    result.putInt("action", this.action)
    if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
      result.putParcelable("basicData", this.basicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
      result.putSerializable("basicData", this.basicData as Serializable)
    } else {
      throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Sport is written as Parcelable when its class implements Parcelable, else as Serializable.
    // If it is neither, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Sport::class.java)) {
      result.putParcelable("newSport", this.newSport as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Sport::class.java)) {
      result.putSerializable("newSport", this.newSport as Serializable)
    } else {
      throw UnsupportedOperationException(Sport::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
