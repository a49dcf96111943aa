package app.args

import androidx.lifecycle.viewModelScope
import app.dialogs.CancelBookingDialog
import chat.viewmodel.CheckIfConnectJob
import com.zalnerix.chat.ui.fragments.ConversationFragment
import kotlinx.coroutines.launch

internal class TryAgainDialogCallback(private val fragment: ConversationFragment) :
    CancelBookingDialog.CancelBookingListener {
    /**
     * Retries by launching a connection check in the chat view model's scope.
     */
    override fun invoke() {
        fragment.getChatViewModel().run {
            viewModelScope.launch {
                CheckIfConnectJob()
            }
        }
    }
}
