package app.profile.progress

import app.config.CaloriesResultCallback
import app.config.GoogleFitManager
import kotlinx.coroutines.g0
import va.c_2

class CaloriesCallback(private val viewModel: ProfileProgressViewModel) : CaloriesResultCallback {
    override fun onSuccess(response: c_2?) {
        // Any exception while computing or storing calories is printed and swallowed, leaving the
        // previous calories value unchanged.
        try {
            val total = response?.let {
                val cacheStore = GoogleFitManager.cacheStore
                GoogleFitManager.GoogleFitSession.calculateCalories(it)
            } ?: 0.0

            viewModel.googleAppFitData =
                viewModel.googleAppFitData.copy(calories = g0.e(total))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(exception: Exception?) {
        // Errors are only logged; the stored fit data is not touched.
        exception?.printStackTrace()
    }
}
