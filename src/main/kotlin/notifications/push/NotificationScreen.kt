/*
 * Draws the history from the view model's uiState and keeps one local state, pushResult, for the
 * push dialog. On first composition it either marks the opening push as read or loads the history
 * with refreshRead, never both. The body shows a loader, an error or empty text, or the list with
 * a mark-all button, rows and a load-more button. The dialog sits over all of it while
 * pushResult's flag is true.
 */
package notifications.push

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notifications.loadMoreButton
import app.ui.LoadingIndicator
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import notifications.MarkNotificationAsRead
import notifications.NotificationsHistoryViewModel
import org.koin.androidx.compose.koinViewModel
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * The notification history (NotificationNavigation): the member's pushes grouped by day, more on
 * demand, all marked read at once, and each one opened (and marked read) with a tap. Opened from a
 * push ([isInitFromPush]), that push's message shows first and is marked read.
 */
@Composable
fun NotificationScreen(
    isInitFromPush: Boolean,
    notificationConfig: NotificationPushConfig,
    onClickBack: () -> Unit,
    viewModel: NotificationsHistoryViewModel = koinViewModel(),
) {
    // collectAsState recomposes the screen each time uiState emits.
    val uiState = viewModel.uiState.collectAsState()
    val primary = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val onPrimary = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    // The opened push: whether its message shows, and which one
    val pushResult = remember { mutableStateOf(Pair(isInitFromPush, notificationConfig)) }

    // Using Unit as the key runs the effect once when the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        if (isInitFromPush) {
            // This branch only marks the push as read and starts no history load here.
            MarkNotificationAsRead(viewModel, notificationConfig.idPush).markAsRead()
        } else {
            viewModel.getNotificationHistory(refreshRead = true)
        }
    }

    Scaffold(
        topBar = {
            TopAppBarView(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_notifications),
                    isBack = true,
                    onClickBack = onClickBack
                )
            )
        }
    ) { padding ->
        val state = uiState.value
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            when {
                // Loading takes precedence over error and data, so rows already loaded are hidden
                // while loading.
                state.loading -> LoadingIndicator(color = primary)
                // An error takes precedence over emptiness. Example: an error with no data shows
                // the generic error text, not the no-notifications text.
                state.showError || state.data.isEmpty() -> Text(
                    text = stringResource(
                        if (state.showError) R.string.txt_generic_error_message else R.string.txt_no_notifications
                    ),
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    style = bodyTextStyle()
                )
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Above the pushes: the toolbar's side slot is too narrow for its words
                    item {
                        TextButton(onClick = { viewModel.markAllAsRead() }, modifier = Modifier.fillParentMaxWidth()) {
                            Text(text = stringResource(R.string.txt_mark_all_as_read), color = primary)
                        }
                    }
                    // Rows get their index plus the shared uiState and pushResult rather than the
                    // item itself.
                    items(state.data.size) { index ->
                        NotificationListItemContent(index, viewModel, uiState, pushResult, primary)
                    }
                    item { loadMoreButton(viewModel = viewModel, buttonColor = primary, iconTint = onPrimary) }
                }
            }
        }
    }

    // Both dismissing and accepting reset pushResult to a default config with the flag off, so the
    // dialog does not reappear on recomposition.
    if (pushResult.value.first) {
        AlertDialog(
            onDismissRequest = { pushResult.value = Pair(false, NotificationPushConfig()) },
            title = { Text(text = stringResource(R.string.txt_notification), style = titleTextStyle()) },
            text = { Text(text = pushResult.value.second.message.orEmpty(), style = bodyTextStyle()) },
            confirmButton = {
                TextButton(onClick = { pushResult.value = Pair(false, NotificationPushConfig()) }) {
                    Text(text = stringResource(R.string.btn_txt_accept), color = primary)
                }
            }
        )
    }
}
