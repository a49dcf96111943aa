/*
 * String callback forwarding each repeated-password value to the view model's
 * updateRepeatPassword.
 */
package app.auth

import app.auth.viewmodel.SignUpViewModel

class UpdateRepeatPasswordFunction(private val viewModel: SignUpViewModel) : (String) -> Unit {
    override fun invoke(repeatPassword: String) {
        viewModel.updateRepeatPassword(repeatPassword)
    }
}
