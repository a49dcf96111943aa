/*
 * Fetches the external loyalty app's schema in the view model's scope. The result is either handed
 * to the caller's navigation callback or recorded as an external-app error in the loyalty state.
 */
package wallet.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LoyaltyComposeViewModel.getSchemaExternalApp(onNavToExternalApp: (LoyaltyInfoApp) -> Unit) {
    viewModelScope.launch {
        val apiResult = withContext(Dispatchers.IO) {
            externalAppRepository.getSchemaLoyaltyApp("loyalty")
        }
        when (apiResult) {
            is Result.Success -> {
                // Success whose data is not a LoyaltyInfoApp counts as an error rather than a
                // navigation.
                if (apiResult.data is LoyaltyInfoApp) {
                    // The state is left unchanged here. The callback runs back in viewModelScope,
                    // on the main dispatcher, after the IO call returns.
                    onNavToExternalApp(apiResult.data)
                } else {
                    loyaltyState.value = LoyaltyComposeViewModel.LoyaltyState(
                        loading = false,
                        points = points,
                        error = null,
                        isExternalAppError = true
                    )
                }
            }

            is Result.Failure -> {
                // Only an ErrorData failure passes its message into error. Every error state here
                // keeps the current points and sets externalApp back to null.
                if (apiResult.data is ErrorData) {
                    loyaltyState.value = LoyaltyComposeViewModel.LoyaltyState(
                        loading = false,
                        points = points,
                        error = apiResult.data.message,
                        isExternalAppError = true
                    )
                } else {
                    loyaltyState.value = LoyaltyComposeViewModel.LoyaltyState(
                        loading = false,
                        points = points,
                        error = null,
                        isExternalAppError = true
                    )
                }
            }
        }
    }
}
