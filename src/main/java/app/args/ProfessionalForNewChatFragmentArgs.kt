/*
 * Reads the optional professional category argument from a navigation Bundle; a missing key gives
 * null instead of an error.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import java.io.Serializable

data class ProfessionalForNewChatFragmentArgs(
  val category: ProfessionalCategory? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfessionalForNewChatFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal ProfessionalCategory.
      bundle.setClassLoader(ProfessionalForNewChatFragmentArgs::class.java.classLoader)
      val __category : ProfessionalCategory?
      if (bundle.containsKey("category")) {
        // This runtime type check runs only when the key is present.
        if (Parcelable::class.java.isAssignableFrom(ProfessionalCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
          // A stored null gives null, the same as a missing key; a value of another type throws
          // ClassCastException.
          __category = bundle.get("category") as ProfessionalCategory?
        } else {
          throw UnsupportedOperationException(ProfessionalCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __category = null
      }
      return ProfessionalForNewChatFragmentArgs(__category)
    }
  }
}
