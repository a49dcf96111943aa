/*
 * Parses the sport detail screen's Bundle, written by ActionToAddOrReplaceSportDetail with the
 * same three keys. action is read as an Int. basicData and newSport are fetched with the generic
 * get and cast to their types after a class-level check that each is Parcelable or Serializable.
 * Any absent key or null object ends the parse with IllegalArgumentException before the data class
 * is built.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddOrReplaceSportDetailFragmentArgs(
  val action: Int,
  val basicData: AddOrReplaceBasicData,
  val newSport: Sport
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddOrReplaceSportDetailFragmentArgs {
      // Without the app's class loader, the Bundle could not resolve the classes of the stored
      // basicData and newSport objects.
      bundle.classLoader = AddOrReplaceSportDetailFragmentArgs::class.java.classLoader
      val __action : Int
      if (bundle.containsKey("action")) {
        __action = bundle.getInt("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __basicData : AddOrReplaceBasicData?
      if (bundle.containsKey("basicData")) {
        if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
          // A value of another type under this key throws ClassCastException here.
          __basicData = bundle.get("basicData") as AddOrReplaceBasicData?
        } else {
          throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__basicData == null) {
          throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
      }
      val __newSport : Sport?
      if (bundle.containsKey("newSport")) {
        // If Sport implements neither interface, this throws UnsupportedOperationException even
        // though the key is present.
        if (Parcelable::class.java.isAssignableFrom(Sport::class.java) ||
            Serializable::class.java.isAssignableFrom(Sport::class.java)) {
          __newSport = bundle.get("newSport") as Sport?
        } else {
          throw UnsupportedOperationException(Sport::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only the key's presence was checked above, so an explicit null stored under "newSport"
        // is caught here.
        if (__newSport == null) {
          throw IllegalArgumentException("Argument \"newSport\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newSport\" is missing and does not have an android:defaultValue")
      }
      return AddOrReplaceSportDetailFragmentArgs(__action, __basicData, __newSport)
    }
  }
}
