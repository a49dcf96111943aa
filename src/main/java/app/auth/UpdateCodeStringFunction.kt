/*
 * Wraps the view model's updateCodeString extension as an (Int, String) callback and passes the
 * index and string through unchanged.
 */
package app.auth

import app.login.viewmodel.AccionaVerifyCodeToSignUpViewModel
import app.login.viewmodel.updateCodeString

class UpdateCodeStringFunction(private val viewModel: AccionaVerifyCodeToSignUpViewModel) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        viewModel.updateCodeString(index, value)
    }
}
