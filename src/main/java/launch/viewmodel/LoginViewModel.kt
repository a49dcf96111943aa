package launch.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.navigation2.AppScreen
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.launch

/**
 * Chooses the first screen from the saved session or the accounts returned at login, and emits it
 * through one-shot events so a screen change is not replayed to a new observer.
 */
class LoginViewModel(
    private val idTgCustom: String,
    context: Context,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    private val logoutRepository: LogoutRepository,
) : ViewModel() {

    val loginScreenState = SingleLiveEvent<AppScreen>()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val messageText: SingleLiveEvent<String> = SingleLiveEvent()
    val selectedAccount: SingleLiveEvent<Account> = SingleLiveEvent()

    fun handleAccounts(listAccounts: List<Account>) {
        try {
            when {
                listAccounts.isEmpty() -> navigateToLoginScreen()

                // A single account is used directly, so the account selector is skipped even when
                // that account is not marked as default.
                listAccounts.size == 1 -> {
                    val account = listAccounts[0]
                    // Si la cuenta tiene 2FA generar el token específico para centro y navegar
                    if (account.isEnabled2FA) {
                        selectedAccount.value = account
                    } else {
                        // Si no tiene 2FA navegamos directamente a home o al settingspreferenceenterprise
                        selectAccount(account)
                    }
                }

                // Checked before the size > 1 branch, so a default account among several wins over
                // the selector. The elvis branch cannot run after any() matched, but keeps the
                // expression total.
                listAccounts.any { it.isDefaultAccount } -> {
                    listAccounts.firstOrNull { it.isDefaultAccount }?.let { account ->
                        if (account.isEnabled2FA) {
                            selectedAccount.value = account
                        } else {
                            // Si no tiene 2FA navegamos directamente a home o al settingspreferenceenterprise
                            selectAccount(account)
                        }
                    } ?: navigateToLoginScreen()
                }

                // Reached only when there are several accounts and none is the default; the list
                // is saved before navigating so the selector screen can read it.
                listAccounts.size > 1 -> {
                    // Si el usuario tiene varias cuentas guardar el array de cuentas y navegar al select_account_fragment
                    loginRepository.saveAccounts(listAccounts)
                    loginScreenState.value = AppScreen.SELECTOR_ACCOUNT
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            // Si existe algún error volvemos al login
            navigateToLoginScreen()
        }
    }

    /**
     * The login data and the selected center are saved before the settings coroutine starts, so
     * that coroutine reads the chosen account's center.
     */
    fun selectAccount(account: Account) {
        loginRepository.saveLoginData(account)
        val centersData = CentersData(
            id = account.centerId,
            name = account.centerName,
            isRequiredMember2FA = account.centerRequired2FA
        )

        // Guardar el centro por defecto
        centersRepository.saveSelectedCenter(centersData)
        // Procedemos a la carga de ajustes y navegar al home
        viewModelScope.launch { getSettings(this@LoginViewModel) }
    }

    /**
     * The "3011" custom id maps to its own login screen; every other id, including an empty one,
     * gets the standard login.
     */
    fun navigateToLoginScreen() {
        loginScreenState.value = when (idTgCustom) {
            "3011" -> {
                AppScreen.ACCIONA_LOGIN
            }

            else -> {
                AppScreen.LOGIN
            }
        }
    }

    /**
     * A session counts as valid only with a non-empty token and a center id other than the "-1"
     * sentinel; otherwise the login screen is shown.
     */
    fun checkSession() {
        // Se comprueba si existe token y id del centro
        if (loginRepository.getToken().isNotEmpty() && centersRepository.getCenterId() != "-1") {
            viewModelScope.launch {
                // Procedemos a la carga de ajustes y navegar al home
                getSettings(this@LoginViewModel)
            }
        } else {
            navigateToLoginScreen()
        }
    }
}
