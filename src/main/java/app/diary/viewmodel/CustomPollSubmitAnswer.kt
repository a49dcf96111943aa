/*
 * Maps the current answers to request params on the IO dispatcher, hands them to the callback,
 * then replaces the view model's customPoll with an empty state.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomPollSubmitAnswer(
    private val resultCallback: (ParamsAnswerPoll) -> Unit,
    private val viewModel: CustomPollControlViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            CustomPollSubmitMapper.map(viewModel)
        }

        resultCallback(result)
        viewModel.customPoll = CustomPollState() //reset state
    }
}
