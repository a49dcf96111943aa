/*
 * Function object that passes each entered email string to SignUpViewModel's updateEmail.
 */
package app.auth

import viewmodel.SignUpViewModel

class UpdateEmailRef2(
    private val viewModel: SignUpViewModel
) : (String) -> Unit {

    override fun invoke(email: String) {
        viewModel.updateEmail(email = email)
    }
}
