package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * customPoll is the working copy; customPollStateFlow publishes it to observers.
 */
class CustomPollControlViewModel : ViewModel() {
    val customPollStateFlow = MutableStateFlow(CustomPollState())
    val customPollFlow = customPollStateFlow.asStateFlow()

    var customPoll: CustomPollState = CustomPollState()

    /**
     * Stays "-1" until a caller assigns the real poll id.
     */
    var pollId: String = "-1"

}
