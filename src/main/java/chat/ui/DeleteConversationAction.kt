package chat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import chat.viewmodel.TimerGetVideoCallViewModel
import viewmodel.WorkoutViewModel

/**
 * Handles the room identified by `idRoom` on the [viewModel] scope, reporting
 * back through a [ClearErrorHandler] bound to [chatViewModel].
 *
 * @param viewModel view model whose `viewModelScope` runs the work.
 * @param chatViewModel chat-scoped view model passed to the handler.
 */
class DeleteConversationAction(
    private val viewModel: WorkoutViewModel,
    private val chatViewModel: TimerGetVideoCallViewModel,
) : (String) -> Unit {
    /**
     * @param idRoom identifier of the conversation.
     */
    override operator fun invoke(idRoom: String) {
        // The handler is built before launching so the coroutine captures one instance tied to
        // chatViewModel; the launched work is cancelled when viewModel is cleared.
        val onError = ClearErrorHandler(chatViewModel)
        viewModel.viewModelScope.launch {
            cancelVideoCallJob(viewModel, idRoom, onError)
        }
    }
}
