/*
 * Forwards each change of the LOPD consent toggle to the view model's setLopdEnabled.
 */
package app.induction2

import app.login.viewmodel2.TermsViewModel

class LopdActiveFunction(
    private val viewModel: TermsViewModel
) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) = viewModel.setLopdEnabled(status)

}
