/*
 * Wraps the view model's updateAllValues extension as a (String) -> Unit callback and forwards
 * each string unchanged.
 */
package app.auth

import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import app.login.viewmodel.updateAllValues

class UpdateAllValuesFunction(private val viewModel: AccionaVerifyCodeToSignUpViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateAllValues(value)
    }
}
