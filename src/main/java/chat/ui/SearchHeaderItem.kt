package chat.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import inbox.InboxTab
import app.chat.navigation.ChatAction
import theme.titleTextStyle
import app.ui.HeaderAssistantConfig
import app.ui.HeaderAssistantContent
import app.ui.DrawSearchField
import app.ui.TabRow

/**
 * Header item of the chat inbox list.
 *
 * Renders, in order:
 * 1. [HeaderAssistantContent] with the QR and configuration icons.
 * 2. The screen [title].
 * 3. [TabRow] with [filterOptions], highlighting the tab of [filterType].
 * 4. An 8 dp spacer.
 * 5. [DrawSearchField], only when [showFilter] is `true`.
 *
 * @param showQrCode whether the QR icon is shown on the header bar.
 * @param enabled forwarded to the header bar configuration.
 * @param onEvent callback fired with the relevant [ChatAction] for each tap.
 * @param title text shown below the header bar.
 * @param filterType currently active [InboxTab].
 * @param accentColor ARGB colour used by the tab row.
 * @param filterOptions list of `(label, isSelected)` pairs forwarded to [TabRow].
 * @param onSelectedIndex callback invoked with the new tab index on tab tap.
 * @param showFilter when `true`, the [DrawSearchField] is rendered.
 * @param searchQuery current text in the search bar.
 * @param onQueryChange callback invoked as the user types in the search bar.
 */
class SearchHeaderItem(
    private val showQrCode: Boolean,
    private val enabled: Boolean,
    private val onEvent: (ChatAction) -> Unit,
    private val title: String,
    private val filterType: InboxTab,
    private val accentColor: Int,
    private val filterOptions: List<Pair<String, Boolean>>,
    private val onSelectedIndex: (Int) -> Unit,
    private val showFilter: Boolean,
    private val searchQuery: String,
    private val onQueryChange: (String) -> Unit,
) {
    /**
     * Adds the header content to the enclosing [LazyItemScope].
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // All header parts are emitted in a single lazy item, so they scroll together as one
            // block.
            HeaderAssistantContent(
                HeaderAssistantConfig(
                    iconLeft = if (showQrCode) R.drawable.ic_qr else null,
                    iconRight = R.drawable.ic_configuration,
                    walletActive = enabled,
                    onClickLeftIcon = { onEvent(ChatAction.ScanQrAction) },
                    onClickRightIcon = { onEvent(ChatAction.SettingsAction) },
                    onClickWallet = { onEvent(ChatAction.WebViewAction) },
                ),
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                style = titleTextStyle(),
            )
            // Tab taps only report the index through onSelectedIndex; the highlight moves only
            // after the caller supplies a new filterType.
            TabRow(
                listTabs = filterOptions,
                selectedTabIndex = filterType.ordinal,
                backgroundColor = Color(accentColor).value,
                onClickTab = onSelectedIndex,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // When hidden, the field is removed from composition rather than disabled, so
            // searchQuery is neither shown nor editable.
            if (showFilter) {
                DrawSearchField(
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    stringResource(
                        when (filterType) {
                            InboxTab.CONVERSATIONS -> R.string.txt_filter_search_conversation
                            InboxTab.PROFESSIONALS -> R.string.txt_filter_search_categories
                        },
                    ),
                    searchQuery,
                    stringResource(
                        when (filterType) {
                            InboxTab.CONVERSATIONS -> R.string.txt_search_conversation
                            InboxTab.PROFESSIONALS -> R.string.txt_search_categories
                        },
                    ),
                    onQueryChange,
                )
            }
        }
    }
}
