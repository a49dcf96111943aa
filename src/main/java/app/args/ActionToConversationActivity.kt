/*
 * Navigation directions to the conversation screen. They pair a fixed action id with a Bundle that
 * is rebuilt on every read of arguments, using the keys that ConversationFragmentArgs.fromBundle
 * reads back.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.io.Serializable

data class ActionToConversationActivity(
    public val conversation: ConversationActive,
    public val staffcategory: String? = null
) : NavDirections {
  public override val actionId: Int = R.id.action_to_conversation_activity

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check happens at runtime when arguments is read; a ConversationActive that is
      // neither Parcelable nor Serializable makes the read throw.
      if (Parcelable::class.java.isAssignableFrom(ConversationActive::class.java)) {
        result.putParcelable("conversation", this.conversation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConversationActive::class.java)) {
        result.putSerializable("conversation", this.conversation as Serializable)
      } else {
        throw UnsupportedOperationException(ConversationActive::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null staff category is still put, so the key exists and holds null.
      result.putString("staffcategory", this.staffcategory)
      return result
    }
}
