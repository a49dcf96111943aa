package app.profile.progress

import app.config.GoogleFitManager
import app.config.ResultCallback
import va.c_2
import va.d_2

class SessionsCountCallback(private val viewModel: ProfileProgressViewModel) : ResultCallback {

    override fun onSuccess(response: c_2?) {
        val count = response?.let {
            val cacheStore = GoogleFitManager.cacheStore
            // Assumes the response payload is a d_2; any other type throws a ClassCastException
            // here, which is not caught.
            GoogleFitManager.GoogleFitSession.countSessions((it.w as d_2).w)
        } ?: 0

        // Replaces the whole data object through copy so that only the sessions field changes.
        viewModel.googleAppFitData = viewModel.googleAppFitData.copy(
            sessions = count
        )
    }

    override fun onError(exception: Exception?) {
        exception?.printStackTrace()
    }
}
