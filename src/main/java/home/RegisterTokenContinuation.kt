/*
 * Registers a token through the view model's repository, switching to the IO dispatcher and
 * suspending until the call returns.
 */
package home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerTokenContinuation(homeViewModel: HomeViewModel, resultToken: String) {
    withContext(Dispatchers.IO) {
        homeViewModel.registerTokenRepository.registerToken(resultToken)
    }
}
