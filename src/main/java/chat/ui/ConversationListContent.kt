package chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import inbox.InboxTab
import app.chat.navigation.ChatAction

/**
 * Content of the inbox `LazyColumn`.
 *
 * Builds, in order:
 * 1. The header ([SearchHeaderItem]).
 * 2. A fixed item before the list body.
 * 3. Depending on [filterType]: one [ConversationListItem] per conversation
 *    followed by a [NewConversationItem], or one [CategoryListItem] per
 *    professional category.
 * 4. A fixed item after the list body.
 */
class ConversationListContent(
    private val accentColor: Int,
    private val buttonColor: Color,
    private val filterType: InboxTab,
    private val timeZone: TimeZoneData,
    private val title: String,
    private val searchQuery: String,
    private val categories: List<ProfessionalCategory>,
    private val conversations: List<ConversationActive>,
    private val colorTabs: List<Pair<String, Boolean>>,
    private val onNewConversationClick: () -> Unit,
    private val onEvent: (ChatAction) -> Unit,
    private val onInboxTabClick: (Int) -> Unit,
    private val onSearchQueryChange: (String) -> Unit,
    private val showQrCode: Boolean,
    private val enabled: Boolean,
    private val showSearch: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * Adds all inbox items to the [LazyListScope].
     */
    override fun invoke(scope: LazyListScope) {
        scope.run {
            item {
                SearchHeaderItem(
                    showQrCode,
                    enabled,
                    onEvent,
                    title,
                    filterType,
                    accentColor,
                    colorTabs,
                    onInboxTabClick,
                    showSearch,
                    searchQuery,
                    onSearchQueryChange,
                ).invoke(this)
            }

            // The fixed items before and after the body are shared WorkoutComposables
            // content, present on both tabs.
            item(content = WorkoutComposables.spacer16Composable)

            // Only the active tab's list is emitted; the list for the other tab is not composed at
            // all.
            when (filterType) {
                InboxTab.CONVERSATIONS -> {
                    // Items have no keys, so rows are identified by position, and a null
                    // contentType puts every row in one reuse pool.
                    items(
                        conversations.size,
                        contentType = { null },
                    ) { ConversationListItem(conversations, onEvent, timeZone).invoke(this, it) }
                    // The new-conversation button is added only on the conversations tab, right
                    // after the last row, even when the list is empty.
                    item {
                        NewConversationItem(
                            accentColor,
                            buttonColor,
                            onNewConversationClick,
                        ).invoke(
                            this
                        )
                    }
                }

                InboxTab.PROFESSIONALS -> {
                    // Professional categories also report taps through onEvent, wrapped in a
                    // ProfessionalAction.
                    items(
                        categories.size,
                        contentType = { null },
                    ) { CategoryListItem(accentColor, categories, onEvent).invoke(this, it) }
                }
            }
            item(content = WorkoutComposables.spacer100Composable)
        }
    }
}
