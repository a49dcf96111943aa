package app.auth

import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import app.login.viewmodel.UpdateAllValuesJob

/**
 * Passes a whole code string to the view model in one call.
 */
class UpdateAllValuesFunction(private val viewModel: AccionaVerifyCodeToSignUpViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.UpdateAllValuesJob(value)
    }
}
