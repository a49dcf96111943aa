/*
 * Builds the initial poll state off the main thread, then stores it in the view model field and
 * publishes it through the state flow.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomPollInitData(
    private val viewModel: CustomPollControlViewModel,
    private val item: PollDataItem
) {
    suspend operator fun invoke() {
        viewModel.customPoll = withContext(Dispatchers.IO) {
            CustomPollInitDataMapper.map(item)
        }
        viewModel.customPollStateFlow.value = viewModel.customPoll
    }
}
