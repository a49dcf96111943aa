/*
 * Loads the sessions summary on the IO dispatcher, stores it in the view model and posts it to
 * sessionResumeLiveData.
 */
package app.training.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestTrainingDataCoroutine(private val viewModel: SessionsTrainingViewModel) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            RequestTrainingDataResultCoroutine(viewModel).invoke()
        }

        // Failure posts null without touching sessionsResume, which stays unset until a load
        // succeeds.
        when (result) {
            is Result.Success -> {
                viewModel.sessionsResume = result.data
                viewModel.sessionResumeLiveData.value = viewModel.sessionsResume
            }

            is Result.Failure -> viewModel.sessionResumeLiveData.value = null
        }
    }
}
