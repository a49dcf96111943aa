/*
 * Registers a token through the view model's repository, on whatever coroutine context the caller
 * uses.
 */
package home

suspend fun registerTokenSendContinuation(homeViewModel: HomeViewModel, resultToken: String) {
    homeViewModel.registerTokenRepository.registerToken(resultToken)
}
