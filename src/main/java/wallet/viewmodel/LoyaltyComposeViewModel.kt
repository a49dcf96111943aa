/*
 * Holds the loyalty screen's state for a ViewModel whose loading and navigation logic live in
 * extension functions in this package. Those functions read the repositories and the remembered
 * points, then replace the whole LoyaltyState in the mutable flow, which observers see through the
 * read-only flow.
 */
package wallet.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ExternalAppRepository
import app.rewards3.RewardsRepository
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoyaltyComposeViewModel(
    internal val rewardsRepository: RewardsRepository,
    internal val externalAppRepository: ExternalAppRepository
) : ViewModel() {

    /**
     * A new instance is built for every update, so any field left out returns to its default.
     */
    data class LoyaltyState(
        val loading: Boolean = false,
        val points: String = "--",
        val externalApp: LoyaltyInfoApp? = null,
        val isExternalAppError: Boolean = false,
        val error: String? = null
    )

    /**
     * Internal so the extension functions can write it.
     */
    internal val loyaltyState: MutableStateFlow<LoyaltyState> = MutableStateFlow(LoyaltyState())
    val loyaltyStateFlow: StateFlow<LoyaltyState> = loyaltyState.asStateFlow()

    // Last points value received, reused by every new state
    internal var points = "--"

}
