/*
 * Renders a custom poll as one lazy list: a header from the poll data, one question per entry in
 * the view model's customPoll, and a footer with send, skip and the brand logo. Answers go from
 * each QuestionContent to CustomPollControlViewModel through PollAnswerHandler, and the view
 * model's flow then feeds the updated list back. Sending goes through PollSubmitAction with the
 * view model and onSendCustomPoll, while skipping and closing only report to the caller.
 */
package app.poll2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.ui.DrawBrandLogo
import app.ui.PrimaryButton
import controls.SecondaryButton
import app.diary.viewmodel.CustomPollControlViewModel
import poll.ui.QuestionContent
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import org.koin.androidx.compose.koinViewModel

/**
 * Lists the custom poll's questions between a header and footer. The questions come from the view
 * model state, which is filled from data on every resume.
 */
@Composable
fun pollScreen(
    data: PollDataItem,
    onClickClose: (String) -> Unit,
    onSendCustomPoll: (ParamsAnswerPoll) -> Unit,
    onClickSkipPoll: (String) -> Unit,
    containerColor: Long,
    contentColor: Long,
    viewModel: CustomPollControlViewModel = koinViewModel()
) {
    // The list is rebuilt whenever customPollFlow emits, so answers chosen through
    // PollAnswerHandler show up here.
    val customPollUiState by viewModel.customPollFlow.collectAsState()
    // The list fills the screen on a white background whatever containerColor is. That colour only
    // tints the questions and the footer buttons.
    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White)) {
        //Cabecera
        item {
            // PollItemContent is built with the close callback and the poll, then invoked with
            // this item scope as its argument.
            PollItemContent(onPollAnswer = onClickClose, poll = data)(this)
        }
        //Contenido
        items(customPollUiState.customPoll) { item ->
            QuestionContent(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                question = item.question,
                color = containerColor,
                answer = item.answerSelected,
                onResult = PollAnswerHandler(viewModel, item)
            )
        }
        //Footer
        item {
            // all() on an empty list is true, so Send is enabled while customPoll is still empty.
            // Once there are entries, a single unanswered question keeps it disabled.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 32.dp),
                onClick = PollSubmitAction(viewModel, onSendCustomPoll),
                text = stringResource(R.string.txt_send_poll),
                backgroundColor = Color(containerColor),
                contentColor = Color(contentColor),
                enabled = customPollUiState.customPoll.all { it.answerSelected != null }
            )
            // Skip never reaches the view model. SendPollIdAction gets the caller's skip callback
            // and the whole poll data.
            SecondaryButton(
                color = Color(containerColor),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 42.dp),
                text = stringResource(R.string.txt_skip_survey),
                onClick = SendPollIdAction(onClickSkipPoll, data)
            )
            DrawBrandLogo()
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
    // Other lifecycle events, including the first ON_CREATE and ON_START, leave the view model
    // untouched, so the questions appear only after the first resume.
    LifeCycleEventListener { event ->
        when (event) {
            // initData runs on each ON_RESUME, not only on first composition, so returning to the
            // screen reloads the view model from data.
            Lifecycle.Event.ON_RESUME -> viewModel.initData(data)

            else -> {}
        }
    }
}
