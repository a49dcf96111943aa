/*
 * ChatScreen collects MyChatViewModel's state and keeps the chosen tab, the search text and a
 * loaded flag as composition state. It passes them, with callbacks that run filters in its
 * coroutine scope, to ConversationScreenWrapper and invokes the content that comes back.
 * ChatContent hosts ConversationListContent's items in one LazyColumn. The lists shown always come
 * from the view model's state, so filtering only changes what the state holds.
 */
package chat.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.chat.navigation.ChatAction
import chat.viewmodel.ConversationFilterCollector
import chat.viewmodel.MyChatViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import inbox.InboxTab
import kotlinx.coroutines.launch

/**
 * The chat tab: the member's conversations and the professional categories to start a chat with,
 * in two tabs with a search each. The first resume loads both lists (MyChatViewModel.initData);
 * later ones, back from a conversation, reload the conversations (resume).
 */
@Composable
internal fun ChatScreen(
    viewModel: MyChatViewModel,
    onAction: (ChatAction) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps tab and query across recreation. loaded uses plain remember, so a
    // recreated screen starts at false and calls initData again on its first resume.
    var filterType by rememberSaveable { mutableStateOf(InboxTab.CONVERSATIONS) }
    var searchQuery by rememberSaveable { mutableStateOf("") }
    var loaded by remember { mutableStateOf(false) }

    // Runs on every ON_RESUME of the current lifecycle owner, which covers the first display and
    // every return to it.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        scope.launch {
            if (loaded) viewModel.resume() else viewModel.initData()
            // loaded is set after the call, in the same coroutine, so only a later resume takes
            // the resume path.
            loaded = true
        }
    }

    val customApp = viewModel.settingsRepository.customAppRepository
    val accentColor = customApp.getPrimaryColorInt()
    // Conversations are filtered through a new ConversationFilterCollector per query, and
    // professionals through the view model. Each call starts its own coroutine in the screen's
    // scope, which is cancelled when ChatScreen leaves composition.
    val search: (InboxTab, String) -> Unit = { tab, query ->
        scope.launch {
            when (tab) {
                InboxTab.CONVERSATIONS -> ConversationFilterCollector(viewModel, query).filterConversations()
                InboxTab.PROFESSIONALS -> viewModel.filterProfessionals(query)
            }
        }
    }
    // accentColor is an ARGB Int; buttonColor is that accent at 12% alpha. The wrapper returns
    // composable content that is invoked at once.
    ConversationScreenWrapper(
        accentColor = accentColor,
        buttonColor = Color(accentColor).copy(alpha = 0.12f),
        filterType = filterType,
        timeZone = viewModel.settingsRepository.getTimeZoneData(),
        title = stringResource(R.string.txt_chat_title),
        searchQuery = searchQuery,
        tabs = listOf(
            stringResource(R.string.txt_inbox) to true,
            stringResource(R.string.txt_professionals) to true
        ),
        categories = state.professionalList,
        conversations = state.conversationList,
        onNewConversationClick = {
            filterType = InboxTab.PROFESSIONALS
            searchQuery = ""
            search(InboxTab.PROFESSIONALS, "")
        },
        onSearchQueryChange = { query ->
            searchQuery = query
            search(filterType, query)
        },
        onInboxTabClick = { index ->
            filterType = InboxTab.values()[index]
            // A tab shows its whole list again: the other tab's search is not carried over. With no search
            // there is nothing to undo, and a filter run before the first load ends would show empty lists.
            if (searchQuery.isNotEmpty()) {
                // The index is read as a position in InboxTab.values(), so the tabs list above
                // must keep the enum's declaration order. The query is cleared first so the search
                // box and the lists agree.
                searchQuery = ""
                // Both tabs are refiltered with "", since the query may have narrowed either list.
                // Searching "ana" in the inbox and then switching tabs restores both full lists.
                InboxTab.values().forEach { search(it, "") }
            }
        },
        onEvent = onAction,
        showQrCode = customApp.getMemberPermissions()?.isActiveQrReader == true,
        enabled = false,
        showSearch = true,
    ).invoke()
}

/**
 * The chat tab's list: header, tabs and search, then the active tab's rows
 * (ConversationListContent).
 */
@Composable
internal fun ChatContent(
    showQrCode: Boolean,
    title: String,
    accentColor: Int,
    buttonColor: Color,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    enabled: Boolean,
    tabs: List<Pair<String, Boolean>>,
    filterType: InboxTab,
    onInboxTabClick: (Int) -> Unit,
    showSearch: Boolean,
    onEvent: (ChatAction) -> Unit,
    onNewConversationClick: () -> Unit,
    categories: List<ProfessionalCategory>,
    conversations: List<ConversationActive>,
    timeZone: TimeZoneData,
) {
    // ConversationListContent returns a LazyListScope block that is invoked with this scope,
    // adding its items to this column. It keeps no state; everything comes from the parameters.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        ConversationListContent(
            accentColor = accentColor,
            buttonColor = buttonColor,
            filterType = filterType,
            timeZone = timeZone,
            title = title,
            searchQuery = searchQuery,
            categories = categories,
            conversations = conversations,
            colorTabs = tabs,
            onNewConversationClick = onNewConversationClick,
            onEvent = onEvent,
            onInboxTabClick = onInboxTabClick,
            onSearchQueryChange = onSearchQueryChange,
            showQrCode = showQrCode,
            enabled = enabled,
            showSearch = showSearch,
        ).invoke(this)
    }
}
