/*
 * Forwards each change of the notification consent toggle to the view model's
 * setNotificationActive.
 */
package app.induction2

import app.login.viewmodel2.TermsViewModel

class NotificationActiveFunction(
    private val viewModel: TermsViewModel
) : (Boolean) -> Unit {

    override fun invoke(status: Boolean) = viewModel.setNotificationActive(status)

}
