/*
 * Rebuilds the conversation screen's arguments from a Bundle, the reverse of
 * ActionToConversationActivity.arguments. conversation is required and must not be null;
 * staffcategory is optional.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable

data class ConversationFragmentArgs(
  val conversation: ConversationActive,
  val staffcategory: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
      // The class loader is set before any read so the Bundle can unmarshal the conversation's own
      // class.
      bundle.setClassLoader(ConversationFragmentArgs::class.java.classLoader)
      val __conversation : ConversationActive?
      if (bundle.containsKey("conversation")) {
        if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
          // bundle.get returns whatever is stored there, so a value of another type throws
          // ClassCastException at this cast.
          __conversation = bundle.get("conversation") as ConversationActive?
        } else {
          throw UnsupportedOperationException(ConversationActive::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing conversation key and a key that holds null both throw
        // IllegalArgumentException, each with its own message.
        if (__conversation == null) {
          throw IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue")
      }
      val __staffcategory : String?
      if (bundle.containsKey("staffcategory")) {
        // A present key that holds null gives null, the same as an absent key.
        __staffcategory = bundle.getString("staffcategory")
      } else {
        __staffcategory = null
      }
      return ConversationFragmentArgs(__conversation, __staffcategory)
    }
  }
}
