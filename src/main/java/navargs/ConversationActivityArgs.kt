/*
 * Reads the arguments for the conversation screen out of a Bundle: a required conversation and an
 * optional staff category.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable

data class ConversationActivityArgs(
    val conversation: ConversationActive,
    val staffcategory: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationActivityArgs {
            // Gives the Bundle this class's loader so it can rebuild app-defined Parcelable or
            // Serializable values when they are read.
            bundle.setClassLoader(ConversationActivityArgs::class.java.classLoader)
            require(bundle.containsKey("conversation")) { "Required argument \"conversation\" is missing and does not have an android:defaultValue" }
            val conversation: ConversationActive?
            if (!Parcelable::class.java.isAssignableFrom(ConversationActive::class.java)) {
                if (Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
                    conversation = bundle.get("conversation") as ConversationActive?
                } else {
                    throw UnsupportedOperationException(ConversationActive::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                conversation = bundle.get("conversation") as ConversationActive?
            }
            if (conversation == null) {
                throw IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.")
            }
            val staffcategory: String?
            if (bundle.containsKey("staffcategory")) {
                staffcategory = bundle.getString("staffcategory")
            } else {
                staffcategory = null
            }
            return ConversationActivityArgs(conversation, staffcategory)
        }
    }
}
