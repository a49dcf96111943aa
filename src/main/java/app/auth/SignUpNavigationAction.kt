/*
 * Wraps a view model and a sign-up navigation callback as a no-argument function, usable as a
 * click handler.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import app.login.viewmodel.checkCodeVerification
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

class SignUpNavigationAction(
   val viewModel: AccionaVerifyCodeToSignUpViewModel,
   val onNavigateSignUp: (String, CenterRegisterInfo, String) -> Unit
) : () -> Unit {
   override fun invoke() {
      // Launching in viewModelScope cancels the coroutine when the view model is cleared.
      viewModel.viewModelScope.launch { viewModel.checkCodeVerification(onNavigateSignUp) }
   }
}
