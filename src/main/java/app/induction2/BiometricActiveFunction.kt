/*
 * Forwards each change of the biometric consent toggle to the view model's setBiometricActive.
 */
package app.induction2

import app.login.viewmodel2.TermsViewModel

class BiometricActiveFunction(
    private val viewModel: TermsViewModel
) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) = viewModel.setBiometricActive(status)

}
