/*
 * String callback forwarding each password value to the view model's updatePassword.
 */
package app.auth

import app.auth.viewmodel.SignUpViewModel

class UpdatePasswordFunction(private val viewModel: SignUpViewModel) : (String) -> Unit {
    override fun invoke(password: String) {
        viewModel.updatePassword(password)
    }
}
