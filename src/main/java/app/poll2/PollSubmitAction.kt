/*
 * Adapts the view model's poll submission to a plain no-argument function, so it can be passed
 * wherever a () -> Unit is expected.
 */
package app.poll2

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import kotlinx.coroutines.launch
import app.diary.viewmodel.CustomPollControlViewModel

class PollSubmitAction(
    private val viewModel: CustomPollControlViewModel,
    private val onSendPoll: (ParamsAnswerPoll) -> Unit
) : () -> Unit {
    override fun invoke() {
        val sendPollCallback = SendPollCallback(onSendPoll)
        // Each call launches a new coroutine in the view model's scope, which ties the submission
        // to the view model's lifetime.
        viewModel.viewModelScope.launch {
            viewModel.submitCustomPollAnswer(sendPollCallback)
        }
    }
}
