/*
 * Builds the navigation request for the activity detail screen. It pairs the action resource ID
 * with a Bundle holding an Int under "action" and two objects under "basicData" and "newActivity".
 * AddOrReplaceActivityDetailFragmentArgs.fromBundle reads the same three keys, so the bundle built
 * here is the one that class parses on arrival.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToAddOrReplaceActivityDetail(
  val action: Int,
  val basicData: AddOrReplaceBasicData,
  val newActivity: Activity
) : NavDirections {
  override val actionId: Int get() = R.id.action_to_add_or_replace_activity_detail

  /**
   * A fresh Bundle is built from the constructor values on every read of this property, so two
   * reads give equal but separate bundles.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("action", this.action)
    // The test is on the declared class, not on the runtime object, so every call takes the same
    // branch. Parcelable is tried first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
      result.putParcelable("basicData", this.basicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
      result.putSerializable("basicData", this.basicData as Serializable)
    } else {
      throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Activity::class.java)) {
      result.putParcelable("newActivity", this.newActivity as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Activity::class.java)) {
      result.putSerializable("newActivity", this.newActivity as Serializable)
    } else {
      throw UnsupportedOperationException(Activity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
