/*
 * Builds the poll screen as one lazy column: poll details, two sections driven by the view model,
 * an optional collapsible staff list, and the video-call feedback item. All of them read the same
 * UI state collected from the view model. Expansion and search text are remembered locally, so
 * they survive recomposition but not leaving the composition. Sending and skipping go back to the
 * caller's callbacks.
 */
package app.poll2

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.diary.viewmodel.PollRewardsViewModel
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import org.koin.androidx.compose.koinViewModel
import android.content.Context
import kotlin.jvm.internal.Ref

@Composable
fun PollItem(
    pollItem: PollDataItem,
    formatDate: String,
    timeZoneData: TimeZoneData,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    containerColor: Long,
    contentColor: Long,
    viewModel: PollRewardsViewModel = koinViewModel()
) {
    val state = viewModel.getUiState()
    val uiState = state.collectAsState()
    // The current Context is wrapped in a Ref holder, which is what the feedback item receives.
    val context = Ref.ObjectRef<Context>().apply { element = LocalContext.current }
    val isExpanded = remember { mutableStateOf(false) }
    val staffSearchText = remember { mutableStateOf("") }
    // The arrow rotation follows expansion: 0 degrees when collapsed and 180 when open, animated
    // over 400 ms with decelerating easing.
    val rotationAngle = animateFloatAsState(
        if (isExpanded.value) 180f else 0f,
        tween(durationMillis = 400, easing = LinearOutSlowInEasing)
    )
    LazyColumn(Modifier.fillMaxSize().background(Color.White)) {
        item { PollDetailItem(pollItem, onClickClose, formatDate, timeZoneData)(this) }
        item { FeelCenterSection(containerColor, viewModel, uiState)(this) }
        item { SpecialInCenterSection(viewModel, uiState)(this) }
        // The staff dropdown is only added when the poll lists available staff.
        if (pollItem.staffAvailable.isNotEmpty()) {
            item {
                StaffDropdownSection(
                    expandedState = isExpanded,
                    arrowRotation = rotationAngle
                )(this)
            }
            if (isExpanded.value) {
                // The search field appears only with more than five staff, so six staff show it
                // and five do not.
                if (pollItem.staffAvailable.size > 5) {
                    item { StaffSearchSection(staffSearchText, pollItem, viewModel)(this) }
                }
                // A non-empty staff list in the UI state takes precedence; while it is empty, the
                // poll's own staff list is shown instead.
                val staffList = uiState.value.staffList.ifEmpty {
                    pollItem.staffAvailable
                }
                // Each row receives the whole list and its own index from items, then reads its
                // entry from the list.
                items(staffList.size) {
                    StaffItemContent(staffList, containerColor, 0, uiState, viewModel)(this, it)
                }
            }
        }
        // Feedback is the last item, built from the caller's send and skip callbacks and the same
        // UI state.
        item(
            content = videoCallFeedbackItem(
                accentColor = containerColor,
                textColor = contentColor,
                feedbackState = uiState,
                onSendAnswer = onSendCustomPoll,
                pollItem = pollItem,
                contextRef = context,
                onSkip = onClickSkipPoll
            )
        )
    }
    // Clears the search text and notifies the view model when leaving the composition
    DisposableEffect(Unit) {
        ClearAnswerEffect(viewModel, staffSearchText)
    }
}
