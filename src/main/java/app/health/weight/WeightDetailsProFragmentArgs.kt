/*
 * Holds the one required navigation argument for weight details and rebuilds it from a Bundle.
 * fromBundle reads the "weightData" entry and throws, rather than returning, when the key is
 * absent, the stored value is null, or the type can be neither parcelled nor serialized.
 */
package app.health.weight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import java.io.Serializable

data class WeightDetailsProFragmentArgs(
  val weightData: WeightDataPro,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeightDetailsProFragmentArgs {
      // Uses this class's loader so that a stored Parcelable of an app class can be unmarshalled.
      bundle.setClassLoader(WeightDetailsProFragmentArgs::class.java.classLoader)
      val __weightData : WeightDataPro?
      if (bundle.containsKey("weightData")) {
        if (Parcelable::class.java.isAssignableFrom(WeightDataPro::class.java) || Serializable::class.java.isAssignableFrom(WeightDataPro::class.java)) {
          __weightData = bundle.get("weightData") as WeightDataPro?
        } else {
          throw UnsupportedOperationException(WeightDataPro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__weightData == null) {
          throw IllegalArgumentException("Argument \"weightData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"weightData\" is missing and does not have an android:defaultValue")
      }
      return WeightDetailsProFragmentArgs(__weightData)
    }
  }
}
