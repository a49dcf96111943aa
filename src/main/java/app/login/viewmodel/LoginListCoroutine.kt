/*
 * Routes the accounts returned by a login through the view model's events: none is an error, one
 * goes to the second-factor prompt or straight to selection, several are saved for the account
 * selector.
 */
package app.login.viewmodel

import app.navigation7.NavigationScreen
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account

fun handleLoginAccounts(
    list: List<Account>,
    viewModel: AccionaSignUpLoginViewModel
) {
    try {
        when {
            list.isEmpty() -> {
                viewModel.errorMessage.value =
                    viewModel.context.getString(R.string.txt_incorrect_login)
            }

            list.size == 1 -> {
                val account = list[0]
                if (account.isEnabled2FA) {
                    viewModel.twoFactorAccount.value = account
                } else {
                    viewModel.onAccountSelected(account)
                }
            }

            list.size > 1 -> {
                viewModel.loginRepository.saveAccounts(list)
                viewModel.navigationEvent.value = NavigationScreen.SELECTOR_ACCOUNT
            }
        }
    } catch (exception: Exception) {
        viewModel.errorMessage.value =
            viewModel.context.getString(R.string.txt_incorrect_login)
    }
}
