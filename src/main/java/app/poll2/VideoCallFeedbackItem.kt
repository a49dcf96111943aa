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
import androidx.compose.ui.graphics.Color
import app.ui.DrawBrandLogo
import app.ui.PrimaryButton
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlin.jvm.internal.Ref
import controls.SecondaryButton
import app.diary.viewmodel.PollExperienceRewardsUiState

/**
 * Builds the lazy-list item for post-videocall feedback. The send button is enabled only once a
 * star is picked (starSelected above zero). Reading feedbackState.value
 * inside the item lambda makes the item recompose when that state changes. Skip stays enabled
 * regardless.
 */
fun videoCallFeedbackItem(
    accentColor: Long,
    textColor: Long,
    feedbackState: State<PollExperienceRewardsUiState>,
    onSendAnswer: (ParamsAnswerPoll) -> Unit,
    pollItem: PollDataItem,
    contextRef: Ref.ObjectRef<Context>,
    onSkip: (String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val isFeedbackEnabled =
        feedbackState.value.starSelected > 0

    PrimaryButton(
        backgroundColor = Color(accentColor),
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
        contentColor = Color(textColor),
        enabled = isFeedbackEnabled,
        onClick =
            SubmitAnswerAction(
                onAnswer = onSendAnswer,
                item = pollItem,
                contextProvider = contextRef,
                uiState = feedbackState
            )
    )

    SecondaryButton(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 28.dp
            ),
        text = stringResource(
            id = R.string.btn_txt_skip_videocall
        ),
        enabled = true,
        color = Color(accentColor),
        onClick = SkipPollAction(
            onPollSelected = onSkip,
            item = pollItem
        )
    )
    DrawBrandLogo()
    Spacer(modifier = Modifier.height(12.dp))
}
