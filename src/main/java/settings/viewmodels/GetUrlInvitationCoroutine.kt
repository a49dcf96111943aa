/*
 * Fetches the invitation URL on the IO dispatcher. On success it passes the URL to the callback
 * and clears the error; otherwise it sets the error flag. The stored list is kept in both cases.
 */
package settings.viewmodels

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInvitedCorporateViewModel.getUrlInvitationCoroutine(
    onResult: (String) -> Unit,
) {
    withContext(Dispatchers.IO) {
        accionaRepository.getUrlInvitation()
    }.also { result ->
        when (result) {
            is Result.Success -> {
                val url = result.data
                onResult(url)
                updateState(error = false)
            }

            else -> {
                updateState(error = true)
            }
        }
    }
}
