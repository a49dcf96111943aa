/*
 * Answer callback taking an answer and its free text; each call reads the poll item's question at
 * that moment, then runs a CustomPollNewAnswer with all three in the view model's coroutine scope.
 */
package app.poll2

import androidx.lifecycle.viewModelScope
import app.diary.viewmodel.CustomPollControlViewModel
import app.diary.viewmodel.CustomPollItem
import app.diary.viewmodel.CustomPollNewAnswer
import com.zalnerix.common.entities.api.polls.Answer
import kotlinx.coroutines.launch

class PollAnswerHandler(
    private val viewModel: CustomPollControlViewModel,
    private val pollState: CustomPollItem
) : (Answer, String) -> Unit {
    override fun invoke(answer: Answer, textAnswer: String) {
        val question = pollState.question
        viewModel.viewModelScope.launch {
            CustomPollNewAnswer(viewModel, question, answer, textAnswer)()
        }
    }
}
