/*
 * Applies one answer change. The new state is mapped on the IO dispatcher, written back to the
 * view model field, then pushed to the state flow so observers see it.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomPollNewAnswer(
    private val viewModel: CustomPollControlViewModel,
    private val question: Question,
    private val answer: Answer?,
    private val observation: String?
) {
    suspend operator fun invoke() {
        viewModel.customPoll = withContext(Dispatchers.IO) {
            CustomPollNewAnswerMapper.map(viewModel, question, answer, observation)
        }
        viewModel.customPollStateFlow.value = viewModel.customPoll
    }
}
