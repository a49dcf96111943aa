/*
 * Resends the email-verification request when the result screen's callback fires, first showing
 * the delayed dialog and then running the job asynchronously.
 */
package app.register.navigation

import androidx.lifecycle.viewModelScope
import com.zalnerix.login.fragment.VerifyEmailFragment
import app.dialogs.ResultScreenFragment
import kotlinx.coroutines.launch
import app.login.viewmodel2.VerifyEmailJob

class VerifyEmailResendListener(private val fragment: VerifyEmailFragment) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        // Skipped when dialogHelper is null.
        fragment.dialogHelper?.showDelayed()
        val viewModel = fragment.viewModel
        // Runs the job in the view model's coroutine scope
        viewModel.viewModelScope.launch { VerifyEmailJob(viewModel).run() }
    }
}
