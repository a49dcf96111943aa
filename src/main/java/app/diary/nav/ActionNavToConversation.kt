/*
 * Holds the directions for R.id.action_nav_to_conversation. They carry a required conversation,
 * stored as Parcelable or Serializable depending on how ConversationActive is declared, and an
 * optional staffcategory string. Each read of arguments builds a new Bundle with both keys.
 */
package app.diary.nav

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionNavToConversation(
    val conversation: ConversationActive,
    val staffcategory: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_nav_to_conversation

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java)) {
            result.putParcelable("conversation", conversation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
            result.putSerializable("conversation", conversation as Serializable)
        } else {
            // Thrown while arguments is being built, so a ConversationActive implementing neither
            // interface fails when arguments is read, not when the directions are created.
            throw UnsupportedOperationException(ConversationActive::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written even when staffcategory is null, so the key is always present.
        result.putString("staffcategory", staffcategory)
        return result
    }
}
