/*
 * Acts as a function-typed callback that passes a validated Account to the login fragment's view
 * model as the selected account.
 */
package app.login

import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.login.acciona.AccionaLoginFragment

class AccionaAccountValidatedHandler(
    private val fragment: AccionaLoginFragment,
) : (Account) -> Unit {
    override fun invoke(accountValidated: Account) {
        fragment.viewModel.onAccountSelected(
            account = accountValidated
        )
    }
}
