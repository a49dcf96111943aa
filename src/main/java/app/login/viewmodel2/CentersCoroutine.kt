/*
 * Loads the centers open for sign-up on the IO dispatcher, then publishes them to the view model's
 * centers LiveData on the main scope, or sets it to null when the repository returns a failure.
 */
package app.login.viewmodel2

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RegisterViewModel.getListCenters() {
    viewModelScope.launch {
        val centersResult = withContext(Dispatchers.IO) {
            signUpRepository.getCenterToSignUp()
        }
        when (centersResult) {
            is Result.Success -> {
                centers.value = centersResult.data
            }
            is Result.Failure -> {
                centers.value = null
            }
        }
    }
}
