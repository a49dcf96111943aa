package app.poll2

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.BrandLogo
import buttons.FeedbackSendButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlin.jvm.internal.Ref
import rows.ActionTitleRow
import app.diary.viewmodel.PollExperienceRewardsUiState

/**
 * Builds the lazy-list item for post-videocall feedback. The send button is enabled only while
 * satisfiedAnswers is above zero, so zero answers keeps it disabled. Reading feedbackState.value
 * inside the item lambda makes the item recompose when that state changes. Skip stays enabled
 * regardless.
 */
fun videoCallFeedbackItem(
    sessionId: Long,
    userId: Long,
    feedbackState: State<PollExperienceRewardsUiState>,
    onSendAnswer: (ParamsAnswerPoll) -> Unit,
    pollItem: PollDataItem,
    contextRef: Ref.ObjectRef<Context>,
    onSkip: (String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val isFeedbackEnabled =
        feedbackState.value.satisfiedAnswers > 0

    FeedbackSendButton(
        member = sessionId,
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 32.dp,
                bottom = 16.dp
            ),
        text = stringResource(
            id = R.string.txt_send_feedback
        ),
        memberId = userId,
        enabled = isFeedbackEnabled,
        onClick =
            SubmitAnswerAction(
                onSendAnswer = onSendAnswer,
                pollItem = pollItem,
                context = contextRef,
                feedbackState = feedbackState
            )
    )

    ActionTitleRow(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 28.dp
            ),
        title = stringResource(
            id = R.string.btn_txt_skip_videocall
        ),
        enabled = true,
        context = sessionId,
        child = PollClickAction2(
            onSkip = onSkip,
            pollItem = pollItem
        )
    )
    BrandLogo()
    Spacer(modifier = Modifier.height(12.dp))
}
