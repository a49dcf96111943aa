/*
 * Describes navigation to the weight details destination. It carries an optional WeightData and a
 * required WeightDetailsType in a Bundle under the keys basculeWeightData and weightDetailsType.
 * WeightDetailsFragmentArgs.fromBundle reads these same keys back, so the key strings in both
 * places have to match.
 */
package app.health.weight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import java.io.Serializable

data class ActionToWeightDetails(
    val basculeWeightData: WeightData?,
    val weightDetailsType: WeightDetailsType
) : NavDirections {
  override val actionId: Int = R.id.action_to_weight_details

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WeightData::class.java)) {
        // The nullable cast lets a null basculeWeightData be stored as a null entry. The key is
        // therefore always present, which fromBundle requires.
        result.putParcelable("basculeWeightData", this.basculeWeightData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WeightData::class.java)) {
        result.putSerializable("basculeWeightData", this.basculeWeightData as Serializable?)
      } else {
        throw UnsupportedOperationException(WeightData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // weightDetailsType is non-null, so its casts have no nullable form. An unsupported type
      // throws before result is returned.
      val `value` = this.weightDetailsType
      if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
        result.putParcelable("weightDetailsType", `value` as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
        result.putSerializable("weightDetailsType", `value` as Serializable)
      } else {
        throw UnsupportedOperationException(WeightDetailsType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
