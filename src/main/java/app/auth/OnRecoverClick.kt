package app.auth

import viewmodel.ForgottenPasswordViewModel

/**
 * Click handler for the recover button: sets loading first, so the overlay appears, then starts
 * the reset request.
 */
class OnRecoverClick(
    val viewModel: ForgottenPasswordViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.updateState(
            loading = true
        )

        viewModel.sendEmailToResetPassword()

    }
}
