/*
 * Parses the arguments of the exercise screen itself, which carries only action and basicData.
 * Both keys are required: a missing key, or a null basicData, throws IllegalArgumentException. No
 * direction class is shown for this screen, so the sender must write these two keys with these
 * exact names.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddOrReplaceExerciseFragmentArgs(
  val action: Int,
  val basicData: AddOrReplaceBasicData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddOrReplaceExerciseFragmentArgs {
      // The class loader is set first so that basicData, an app class, can be rebuilt from the
      // parcel.
      bundle.classLoader = AddOrReplaceExerciseFragmentArgs::class.java.classLoader
      val __action : Int
      if (bundle.containsKey("action")) {
        // Reached only when the key exists, so a returned 0 is a real value. For example, a Bundle
        // with action = 0 yields action 0 rather than an error.
        __action = bundle.getInt("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __basicData : AddOrReplaceBasicData?
      if (bundle.containsKey("basicData")) {
        if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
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
      // Extra keys in the Bundle are ignored; only the two named values are read.
      return AddOrReplaceExerciseFragmentArgs(__action, __basicData)
    }
  }
}
