/*
 * Logs in with a username and password, fetches the matching accounts on the IO dispatcher, and
 * routes by how many come back. No accounts shows the incorrect-login text. One account either
 * waits for two-factor authentication or is saved through saveAccount. Several accounts are
 * stored, and navigation moves to the account selector. Failures show either the server's message
 * or the generic text.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.ErrorData
import app.navigation7.NavigationScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LoginViewModelImpl.loginList(username: String, password: String) {
    viewModelScope.launch {
        try {
            val loginResult = withContext(Dispatchers.IO) {
                loginRepository.loginAppList(username, password)
            }
            when(loginResult) {
                is Result.Success -> {
                    val loginAccounts = loginResult.data
                    when {
                        loginAccounts.isEmpty() -> {
                            //Incorrect login
                            errorMessage.value = context.getString(R.string.txt_incorrect_login)
                        }
                        loginAccounts.size == 1 -> {
                            // Si hay un solo centro no se muestra el selector de centro
                            val loginData = loginAccounts[0]
                            // With 2FA enabled, the account is only posted to pending2FAAccount
                            // and is not saved here.
                            if (loginData.isEnabled2FA) {
                                pending2FAAccount.value = loginData
                            } else {
                                saveAccount(loginData)
                            }
                        }
                        loginAccounts.size > 1 -> {
                            // Si hay mas de un centro sí se muestra el selector de centro
                            loginRepository.saveAccounts(loginAccounts)
                            navigation.value = NavigationScreen.SELECTOR_ACCOUNT
                        }
                    }
                }
                is Result.Failure -> {
                    // If a failure payload is not ErrorData, this cast throws, the catch below
                    // handles it, and the generic incorrect-login text is shown.
                    val errorData = loginResult.data as ErrorData
                    when (errorData.code) {
                        // Only codes 10 and 1125 show the server-supplied message; every other
                        // code gets the generic string.
                        10,
                        1125 -> {
                            errorMessage.value = errorData.message
                        }
                        else -> {
                            errorMessage.value = context.getString(R.string.txt_incorrect_login)
                        }
                    }
                }
            }
        } catch (t: Exception) {
            errorMessage.value = context.getString(R.string.txt_incorrect_login)
        }
    }
}
