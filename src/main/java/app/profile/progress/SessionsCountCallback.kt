/*
 * Counts the sessions in a Google Fit response, stores the count in the view model's fit data and
 * refreshes its UI state.
 */
package app.profile.progress

import app.config.GoogleFitManager
import app.config.ResultCallback
import com.google.android.gms.fitness.result.SessionReadResponse

class SessionsCountCallback(private val viewModel: ProfileProgressViewModel) : ResultCallback {

    override fun onSuccess(response: SessionReadResponse?) {
        // A null response stores 0, overwriting any earlier session count.
        val count = response?.let {
            GoogleFitManager.GoogleFitSession.countSessions(it.sessions)
        } ?: 0

        viewModel.googleAppFitData = viewModel.googleAppFitData.copy(
            sessions = count
        )
        viewModel.updateUiState()
    }

    /**
     * Errors are only printed; the fit data and UI state stay as they were.
     */
    override fun onError(exception: Exception?) {
        exception?.printStackTrace()
    }
}
