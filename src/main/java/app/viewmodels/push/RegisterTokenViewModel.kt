/*
 * Registers a device token through the repository on the IO dispatcher inside viewModelScope, then
 * calls saveToken only when the result is Result.Success; any other result is dropped.
 */
package app.viewmodels.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.RegisterTokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterTokenViewModel(
    private val registerTokenRepository: RegisterTokenRepository,
) : ViewModel() {
    fun registerToken(deviceToken: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { registerTokenRepository.registerToken(deviceToken) }
            if (result is Result.Success) {
                // Runs back on the scope's own dispatcher, not IO, since it sits outside
                // withContext.
                registerTokenRepository.saveToken(deviceToken)
            }
        }
    }
}
