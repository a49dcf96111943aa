/*
 * Rebuilds the activity detail screen's arguments from a Bundle, such as the one
 * ActionToAddOrReplaceActivityDetail produces. fromBundle reads action, basicData and newActivity
 * in that order and stops at the first problem. A missing key or a null object throws
 * IllegalArgumentException, and a field class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddOrReplaceActivityDetailFragmentArgs(
  val action: Int,
  val basicData: AddOrReplaceBasicData,
  val newActivity: Activity
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddOrReplaceActivityDetailFragmentArgs {
      // The Bundle needs this app's class loader to rebuild the stored Parcelable or Serializable
      // objects of app classes.
      bundle.classLoader = AddOrReplaceActivityDetailFragmentArgs::class.java.classLoader
      val __action : Int
      // Checking containsKey first separates "absent" from a stored 0, since getInt returns 0 for
      // a missing key.
      if (bundle.containsKey("action")) {
        __action = bundle.getInt("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __basicData : AddOrReplaceBasicData?
      if (bundle.containsKey("basicData")) {
        if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
          // A stored value of another type fails this cast with ClassCastException, not with one
          // of the messages below.
          __basicData = bundle.get("basicData") as AddOrReplaceBasicData?
        } else {
          throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present but mapped to null is rejected, because the data class field is non-null.
        if (__basicData == null) {
          throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
      }
      val __newActivity : Activity?
      if (bundle.containsKey("newActivity")) {
        if (Parcelable::class.java.isAssignableFrom(Activity::class.java) ||
            Serializable::class.java.isAssignableFrom(Activity::class.java)) {
          __newActivity = bundle.get("newActivity") as Activity?
        } else {
          throw UnsupportedOperationException(Activity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newActivity == null) {
          throw IllegalArgumentException("Argument \"newActivity\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newActivity\" is missing and does not have an android:defaultValue")
      }
      // The arguments are checked in order, so a bundle missing both action and newActivity
      // reports action.
      return AddOrReplaceActivityDetailFragmentArgs(__action, __basicData, __newActivity)
    }
  }
}
