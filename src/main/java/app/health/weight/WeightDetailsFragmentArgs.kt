/*
 * Rebuilds the weight details arguments from a Bundle, reading the same two keys that
 * ActionToWeightDetails.arguments writes. fromBundle checks each key in turn for presence and type
 * and throws on the first failure. The order of the checks therefore decides which error a caller
 * sees.
 */
package app.health.weight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import java.io.Serializable

data class WeightDetailsFragmentArgs(
    val basculeWeightData: WeightData?,
    val weightDetailsType: WeightDetailsType
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeightDetailsFragmentArgs {
      // The class loader is set before any get, so Parcelable values of app classes are
      // unmarshalled with a loader that can find them.
      bundle.setClassLoader(WeightDetailsFragmentArgs::class.java.classLoader)
      val __basculeWeightData : WeightData?
      if (bundle.containsKey("basculeWeightData")) {
        // Because the cast is to WeightData?, a key that is present with a null value is accepted
        // and yields null. Only a missing key throws.
        if (Parcelable::class.java.isAssignableFrom(WeightData::class.java) ||
            Serializable::class.java.isAssignableFrom(WeightData::class.java)) {
          __basculeWeightData = bundle.get("basculeWeightData") as WeightData?
        } else {
          throw UnsupportedOperationException(WeightData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basculeWeightData\" is missing and does not have an android:defaultValue")
      }
      val __weightDetailsType : WeightDetailsType?
      if (bundle.containsKey("weightDetailsType")) {
        if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java) ||
            Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
          __weightDetailsType = bundle.get("weightDetailsType") as WeightDetailsType?
        } else {
          throw UnsupportedOperationException(WeightDetailsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike basculeWeightData, a stored null here is rejected, which matches the non-null
        // property type.
        if (__weightDetailsType == null) {
          throw IllegalArgumentException("Argument \"weightDetailsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"weightDetailsType\" is missing and does not have an android:defaultValue")
      }
      return WeightDetailsFragmentArgs(__basculeWeightData, __weightDetailsType)
    }
  }
}
