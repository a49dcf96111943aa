/*
 * Holds every input of the chat inbox screen (colours, active tab, time zone, texts, lists and
 * callbacks) as read-only constructor fields, and renders them when invoked as a composable by
 * passing them all to ChatContent. Nothing is stored or changed between calls, so each invocation
 * passes exactly the values given at construction.
 */
package chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import inbox.InboxTab
import app.chat.navigation.ChatAction

/**
 * Re-runs [ChatContent] with the arguments captured at construction time.
 */
class ConversationScreenWrapper(
    private val accentColor: Int,
    private val buttonColor: Color,
    private val filterType: InboxTab,
    private val timeZone: TimeZoneData,
    private val title: String,
    private val searchQuery: String,
    private val tabs: List<Pair<String, Boolean>>,
    private val categories: List<ProfessionalCategory>,
    private val conversations: List<ConversationActive>,
    private val onNewConversationClick: () -> Unit,
    private val onSearchQueryChange: (String) -> Unit,
    private val onInboxTabClick: (Int) -> Unit,
    private val onEvent: (ChatAction) -> Unit,
    private val showQrCode: Boolean,
    private val enabled: Boolean,
    private val showSearch: Boolean,
) {

    /**
     * Calls [ChatContent] with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional and follow a different order from the constructor (showQrCode
        // then title first, categories, conversations and timeZone last), so any parameter change
        // must be matched against ChatContent's own order.
        ChatContent(
            showQrCode,
            title,
            accentColor,
            buttonColor,
            searchQuery,
            onSearchQueryChange,
            enabled,
            tabs,
            filterType,
            onInboxTabClick,
            showSearch,
            onEvent,
            onNewConversationClick,
            categories,
            conversations,
            timeZone,
        )
    }
}
