package app.auth

import app.login.viewmodel.AccionaVerifyCodeViewModel
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/**
 * A click handler object that hands the sign-up navigation callback to the view model's code
 * check.
 */
class SignUpNavigationAction(
   val viewModel: AccionaVerifyCodeViewModel,
   val onNavigateSignUp: (String, CenterRegisterInfo, String) -> Unit
) : () -> Unit {
   override fun invoke() {
      viewModel.checkCodeVerification(onNavigateSignUp)
   }
}
