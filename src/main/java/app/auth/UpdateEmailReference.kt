/*
 * Adapts the view model's updateEmail into a one-argument function, forwarding each string
 * unchanged.
 */
package app.auth

import app.login.viewmodel.AccionaForgottenPasswordViewModel

class UpdateEmailReference(private val receiver: AccionaForgottenPasswordViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        receiver.updateEmail(email)
    }
}
