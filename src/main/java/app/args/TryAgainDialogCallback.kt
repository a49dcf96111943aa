package app.args

import androidx.lifecycle.viewModelScope
import androidx.fragment.app.DialogFragment
import app.dialogs.ResultScreenFragment
import chat.viewmodel.checkIfConnectJob
import com.zalnerix.chat.ui.fragments.ConversationFragment
import kotlinx.coroutines.launch

internal class TryAgainDialogCallback(private val fragment: ConversationFragment) :
    ResultScreenFragment.VoidCallback {
    /**
     * Closes the dialog and retries by launching a connection check in the chat view model's scope.
     */
    override fun invoke() {
        (fragment.childFragmentManager.findFragmentByTag(ConversationLiveDataObserver.TRY_AGAIN_DIALOG) as? DialogFragment)?.dismiss()
        fragment.chatViewModel.run {
            viewModelScope.launch {
                checkIfConnectJob()
            }
        }
    }
}
