/*
 * UI state for the invited-users screen; the defaults describe an idle, empty screen with no
 * error.
 */
package settings.viewmodels

import com.zalnerix.common.entities.api.settings.UserInvitedCorporateData

data class UserInvitedCorporateState(
    val loading: Boolean = false,
    val userInvitedList: List<UserInvitedCorporateData> = emptyList(),
    val error: Boolean = false,
)
