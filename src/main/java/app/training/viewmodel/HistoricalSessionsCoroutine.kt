/*
 * Fetches one page of historical sessions on the IO dispatcher and publishes the list in sessions,
 * or null on failure.
 */
package app.training.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoricalSessionsViewModel.getHistoricalSessions(page: Int, limit: Int){
    val result = withContext(Dispatchers.IO){
        historicalSessionsRepository.getHistoricalSessions(page,limit)
    }
    if (result is Result.Success){
        sessions.value = result.data
    } else if (result is Result.Failure) {
        sessions.value = null
    }
}
