/*
 * Runs the password request on the IO dispatcher, then back in the view model scope reports the
 * outcome through its events; only success also sets the next screen to navigate to.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import apiresult.Result

fun CreateNewPasswordViewModel.createNewPassword(password: String) {
    this.viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            requestNewPassword(password)
        }
        if (result is Result.Success) {
            passwordChangedEvent.value = true
            navigationEvent.value = nextScreen()
        } else if (result is Result.Failure) {
            passwordChangedEvent.value = false
        }
    }
}
