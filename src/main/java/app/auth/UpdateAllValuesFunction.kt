package app.auth

import app.login.viewmodel.VerifyCodeViewModel

/**
 * Passes a whole code string to the view model in one call.
 */
class UpdateAllValuesFunction(private val viewModel: VerifyCodeViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateAllValues(value)
    }
}
