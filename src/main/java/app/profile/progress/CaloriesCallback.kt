/*
 * Totals the calories from a Google Fit read response, stores the rounded value in the view
 * model's fit data and refreshes its UI state.
 */
package app.profile.progress

import app.config.CaloriesResultCallback
import app.config.GoogleFitManager
import com.google.android.gms.fitness.result.DataReadResponse
import kotlin.math.roundToInt

class CaloriesCallback(private val viewModel: ProfileProgressViewModel) : CaloriesResultCallback {
    override fun onSuccess(response: DataReadResponse?) {
        try {
            // A null response yields 0.0, which replaces any calorie value stored earlier.
            val total = response?.let {
                GoogleFitManager.GoogleFitSession.calculateCalories(it)
            } ?: 0.0

            // roundToInt turns 152.5 into 153, and a NaN total throws, which the surrounding catch
            // absorbs.
            viewModel.googleAppFitData =
                viewModel.googleAppFitData.copy(caloriesConsumed = total.roundToInt())
            viewModel.updateUiState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(exception: Exception?) {
        exception?.printStackTrace()
    }
}
