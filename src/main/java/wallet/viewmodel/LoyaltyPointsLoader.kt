/*
 * Loads the loyalty points in the view model's scope. It publishes a loading state, fetches the
 * rewards settings on the IO dispatcher, stores the points on success, and then publishes a
 * finished state.
 */
package wallet.viewmodel

import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LoyaltyComposeViewModel.getLoyaltyPoints() {
    viewModelScope.launch {
        // Leaving externalApp unset here clears any app stored in an earlier state.
        loyaltyState.value = LoyaltyComposeViewModel.LoyaltyState(
            loading = true,
            points = points,
            error = null,
            isExternalAppError = false
        )

        delay(200L)
        val loyalty = withContext(Dispatchers.IO) {
            rewardsRepository.getRewardsSettings()
        }

        // On failure the points keep their previous value, so the screen shows the last known
        // points or "--".
        if (loyalty is Result.Success) {
            val loyaltyData = loyalty.data
            points = loyaltyData.points
        }

        loyaltyState.value = LoyaltyComposeViewModel.LoyaltyState(
            loading = false,
            points = points,
            error = null,
            isExternalAppError = false
        )
    }
}
