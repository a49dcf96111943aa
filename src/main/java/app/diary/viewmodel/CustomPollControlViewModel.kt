/*
 * Holds one custom poll's answers while a user fills it in. initData records the poll id and
 * builds the starting list in a coroutine. Submission then maps the current list into request
 * params.
 */
package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.launch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CustomPollControlViewModel : ViewModel() {
    val customPollStateFlow = MutableStateFlow(CustomPollState())
    val customPollFlow = customPollStateFlow.asStateFlow()

    var customPoll: CustomPollState = CustomPollState()

    /**
     * Stays "-1" until initData runs, and that value is what the submit mapper sends as idPoll.
     */
    var pollId: String = "-1"

    /** Starts the poll afresh: one unanswered item per question. */
    fun initData(data: PollDataItem) {
        pollId = data.idPoll
        viewModelScope.launch { CustomPollInitData(this@CustomPollControlViewModel, data)() }
    }

    /** Hands the answers, one per question, to [onSend]. */
    fun submitCustomPollAnswer(onSend: (ParamsAnswerPoll) -> Unit) {
        onSend(CustomPollSubmitMapper.map(this))
    }

}
