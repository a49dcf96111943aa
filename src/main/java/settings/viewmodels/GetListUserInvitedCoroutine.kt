/*
 * Fetches the invited-user list on the IO dispatcher. On success it stores the list in the view
 * model before publishing the state again; any other result only sets the error flag.
 */
package settings.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInvitedCorporateViewModel.getListUserInvitedCoroutine() {
    withContext(Dispatchers.IO) {
        accionaRepository.getListUserInvitedCorporate()
    }.also { result ->
        when (result) {
            is Result.Success -> {
                userInvitedList = result.data
                updateState(error = false)
            }

            else -> {
                updateState(error = true)
            }
        }
    }
}
