/*
 * Holds login state and persists a chosen account. The loginList extension posts its results to
 * the three event fields below and calls saveAccount when a single account without 2FA is
 * returned.
 */
package app.login.viewmodel2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.navigation7.NavigationScreen
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.launch

class LoginViewModelImpl constructor(
    val context: Context,
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val centersRepository: CentersRepository
) : ViewModel() {

    val navigation = SingleLiveEvent<NavigationScreen>()
    val errorMessage = SingleLiveEvent<String>()
    val pending2FAAccount = SingleLiveEvent<Account?>()

    /**
     * Saves the login data first, then builds the selected center from the account's centerId,
     * centerName and centerRequired2FA. Center data therefore comes from the login response, with
     * no separate center lookup.
     */
    fun saveAccount(account: Account) {
        loginRepository.saveLoginData(account)
        val selectedCenter = CentersData(
            id = account.centerId,
            name = account.centerName,
            isRequiredMember2FA = account.centerRequired2FA
        )
        centersRepository.saveSelectedCenter(selectedCenter)
        viewModelScope.launch {
            // Settings are fetched only after the account and center are stored, since
            // getSettings runs after both saves.
            getSettings()
        }
    }
}
