package chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import app.chat.navigation.ChatAction

/**
 * Item that renders one row of the conversation list through
 * [AndroidViewBinding], inflated by [ConversationBindingInflater] and filled
 * by [ConversationItemBinder].
 *
 * Tapping a row fires [onConversationClick] with
 * [ChatAction.ConversationAction] wrapping the [ConversationActive].
 *
 * @param conversations list of [ConversationActive] objects.
 * @param onConversationClick callback that receives the row action.
 * @param timeZone time zone used to format the row date.
 */
class ConversationListItem(
    private val conversations: List<ConversationActive>,
    private val onConversationClick: (ChatAction) -> Unit,
    private val timeZone: TimeZoneData,
) {
    /**
     * Adds the row for the conversation at [index] to the enclosing [LazyItemScope].
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // index is bounded by conversations.size through the caller; a list shorter than the
            // item count makes this lookup throw.
            val item = conversations[index]
            AndroidViewBinding(
                ConversationBindingInflater,
                modifier = Modifier.clickable {
                    onConversationClick(
                        ChatAction.ConversationAction(item),
                    )
                },
                update = ConversationItemBinder(item, timeZone),
            )
        }
    }
}
