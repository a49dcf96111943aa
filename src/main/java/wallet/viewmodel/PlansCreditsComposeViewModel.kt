/*
 * Loads wallet credits and the member's plan subscription once, when the view model is created,
 * and exposes them as a read-only state flow. The init block marks the state as loading, then
 * awaits the suspend fetch. The fetch runs the repository call on the IO dispatcher and replaces
 * the whole state with either the parsed values or the placeholders.
 */
package wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.wallet.WalletRepository
import com.zalnerix.common.entities.api.wallet.PlanSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlansCreditsComposeViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    private val walletRepository: WalletRepository
) : ViewModel() {

    data class PlansCreditsState(
        val loading: Boolean = false,
        val credits: String = "--",
        val listSubscription: List<PlanSubscription> = emptyList()
    )

    /**
     * Private so only this class can publish state; screens collect walletStateFlow.
     */
    private val walletState: MutableStateFlow<PlansCreditsState> =
        MutableStateFlow(PlansCreditsState())
    val walletStateFlow: StateFlow<PlansCreditsState> = walletState.asStateFlow()

    init {
        viewModelScope.launch {
            // Loading is set before the fetch so the screen can show progress while the IO call
            // runs.
            walletState.value = PlansCreditsState(loading = true)
            getWalletInfo()
        }
    }

    private suspend fun getWalletInfo() {
        val walletDataAPI = withContext(Dispatchers.IO) {
            walletRepository.getWalletInfo()
        }
        if (walletDataAPI is Result.Success) {
            val walletData = walletDataAPI.data
            // amountCredits is shown as text, for example 12 becomes "12".
            val credits = walletData.memberInfo.amountCredits.toString()
            // A subscription is listed only when subscriptionMember is present, so the list holds
            // at most one entry. Its title and subtitle come from subscriptionCenter, with empty
            // strings when that center is null.
            val subscriptions = if (walletData.subscription.subscriptionMember != null) {
                listOf(
                    PlanSubscription(
                        walletData.subscription.subscriptionCenter?.titlePromotion.orEmpty(),
                        walletData.subscription.subscriptionCenter?.subtitlePromotion.orEmpty()
                    )
                )
            } else {
                emptyList()
            }

            walletState.value = PlansCreditsState(
                loading = false,
                credits = credits,
                listSubscription = subscriptions
            )
        } else if (walletDataAPI is Result.Failure) {
            // On failure the "--" placeholder and an empty list come back, so values from an
            // earlier load are not kept.
            walletState.value = PlansCreditsState(
                loading = false,
                credits = "--",
                listSubscription = emptyList()
            )
        }
    }
}
