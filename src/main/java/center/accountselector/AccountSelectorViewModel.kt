/*
 * Drives an account and center picker screen by exposing two StateFlows: one holds the loading
 * flag and the account list, and the other holds one-shot outcome flags. On creation it loads the
 * stored accounts on the IO dispatcher. Picking an account saves it as the login and as the
 * selected center, clears workout preferences and refreshes settings before it reports success, a
 * required 2FA setup or an error. Sign-off logs out, clears local data and reports the result, and
 * resetState returns both flows to their idle values.
 */
package center.accountselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountselector.AccountSelectorRepository
import app.booking2.BookingHub
import app.config.GoogleFitManager
import app.preferences.WorkoutPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import apiresult.Result
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSelectorViewModel(
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val settingsRepository: SettingsRepository,
    private val accountSelectorRepository: AccountSelectorRepository,
    private val workoutPreferences: WorkoutPreferences,
    private val logoutRepository: LogoutRepository,
) : ViewModel() {

    /**
     * Every update replaces the whole state, so a write that omits accounts shows an empty list.
     */
    private val accountsState: MutableStateFlow<AccountSelectorState> = MutableStateFlow(AccountSelectorState())
    val accountsUiState: StateFlow<AccountSelectorState> = accountsState.asStateFlow()

    /**
     * Outcome flags stay set until resetState, signOff or another outcome replaces them, so the UI
     * should call resetState after it handles one.
     */
    private val changeCenterState: MutableStateFlow<ChangeCenterEvent> = MutableStateFlow(ChangeCenterEvent())
    val changeCenterUiState: StateFlow<ChangeCenterEvent> = changeCenterState.asStateFlow()

    /**
     * Last loaded list, kept so that the 2FA branch and resetState can show the accounts again
     * after a state that hid them.
     */
    private var accounts = emptyList<Account>()

    init {
        viewModelScope.launch {
            // Shows loading, waits 300 ms, then loads the accounts.
            accountsState.value = AccountSelectorState(loading = true)
            delay(300)
            getAccounts()
        }
    }

    private suspend fun getAccounts() {
        val result = withContext(Dispatchers.IO) {
            accountSelectorRepository.getAccountWithTokenList()
        }

        // Any non-success result becomes an empty list, so a failed load looks the same as having
        // no accounts.
        val accountsResponse = when (result) {
            is Result.Success -> result.data
            else -> emptyList()
        }

        accounts = accountsResponse
        accountsState.value = AccountSelectorState(accounts = accountsResponse)
    }

    /**
     * The login, the center and the cleared preferences are saved before settings are fetched, so
     * they persist even when the settings update fails.
     */
    fun saveCenterSelected(account: Account) {
        viewModelScope.launch {
            loginRepository.saveLoginData(user = account)
            val data = CentersData(
                id = account.centerId,
                name = account.centerName,
                isRequiredMember2FA = account.centerRequired2FA,
            )
            centersRepository.saveSelectedCenter(data)
            // Limpiamos los datos guardado de workout para la personalization.
            workoutPreferences.preferences.edit().clear().apply()
            //Actualizamos settings
            accountsState.value = AccountSelectorState(loading = true)

            val result = withContext(Dispatchers.IO) {
                settingsRepository.updateSettings()
            }

            when (result) {
                is Result.Success -> {
                    // For example, centerRequired2FA true with isEnabled2FA false keeps the list
                    // visible and asks for 2FA setup instead of reporting success.
                    if (account.centerRequired2FA && !account.isEnabled2FA) {
                        accountsState.value = AccountSelectorState(loading = false, accounts = accounts)
                        changeCenterState.value = ChangeCenterEvent(isRequired2FAConfig = true)
                    } else {
                        // The list is omitted here, so it empties while the success event is
                        // handled.
                        accountsState.value = AccountSelectorState(loading = false)
                        changeCenterState.value = ChangeCenterEvent(changeCenterSuccess = true)
                    }
                }

                else -> {
                    accountsState.value = AccountSelectorState(loading = false)
                    changeCenterState.value = ChangeCenterEvent(controlErrorInChangeCenter = true)
                }
            }
        }
    }

    /**
     * Clearing the old event and showing loading happen before the coroutine starts, so the UI
     * cannot act on a stale flag while logout runs.
     */
    fun signOff() {
        changeCenterState.value = ChangeCenterEvent()
        accountsState.value = AccountSelectorState(loading = true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                logoutRepository.logout()
            }

            delay(200)

            // Only a successful logout clears preferences, Google Fit, the booking hub and the
            // session cache. A failure leaves all of them in place.
            when (result) {
                is Result.Success -> {
                    // Borramos los datos guardados
                    logoutRepository.clearPreferences()
                    // Borramos la cache de google fit
                    GoogleFitManager.disconnect(logoutRepository.context)
                    try {
                        BookingHub.instance = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Configuramos la sesión para que vuelva al flow de login
                    logoutRepository.cacheHolder.cache = null
                    // Cerramos la sesión.
                    changeCenterState.value = ChangeCenterEvent(signOffSuccess = true)
                }

                is Result.Failure -> {
                    // Loading is not reset in this branch, so it stays true until resetState runs.
                    changeCenterState.value = ChangeCenterEvent(signOffError = true)
                }
            }
        }
    }

    /**
     * Restores the cached list with loading off and clears every event flag.
     */
    fun resetState() {
        accountsState.value = AccountSelectorState(accounts = accounts)
        changeCenterState.value = ChangeCenterEvent()
    }

    data class ChangeCenterEvent(
        val signOffSuccess: Boolean = false,
        val signOffError: Boolean = false,
        val changeCenterSuccess: Boolean = false,
        val controlErrorInChangeCenter: Boolean = false,
        val isNeed2FACode: Boolean = false,
        val isRequired2FAConfig: Boolean = false,
        val account: Account? = null,
    )

    data class AccountSelectorState(
        val loading: Boolean = false,
        val accounts: List<Account> = emptyList(),
    )
}
