/*
 * Turns a Google Fit read result into the view model's fit summary: every bucket's data points are
 * flattened, step, session, distance and calorie totals are derived from them, and the merged
 * googleAppFitData is republished through updateUiState. Failures and errors are only printed, so
 * the previous state stays.
 */
package app.profile.progress

import app.binding.MiscUtils
import app.config.FitResultListener
import app.config.GoogleFitManager
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.result.DataReadResponse

/**
 * Usado por ProfileProgressViewModel.refreshData.
 * Procesa los datos de fit de google fit.
 */
internal class FitDataCallback(

    private val viewModel: ProfileProgressViewModel

) : FitResultListener {

    /**
     * A failed read changes no state; the screen keeps whatever fit data it last published.
     */
    override fun onFailure(e: Exception?) {
        e?.printStackTrace()
    }

    override fun onSuccess(result: DataReadResponse?) {
        // A null response is ignored without publishing.
        result?.let {
            try {
                val buckets = result.buckets
                val dataSets: MutableList<DataSet> = mutableListOf()

                // Get all datasets from all buckets
                for (bucket in buckets) {
                    dataSets.addAll(bucket.dataSets)
                }

                // Get all data points from all datasets
                val dataPoints = mutableListOf<DataPoint>()
                for (dataSet in dataSets) {
                    dataPoints.addAll(dataSet.dataPoints)
                }

                val fitnessOptions = GoogleFitManager.getFitnessOptions()
                val stepCount =
                    GoogleFitManager.GoogleFitSession.countSteps(dataPoints)
                val sessionCount =
                    GoogleFitManager.GoogleFitSession.countSessions(dataPoints)
                val distance =
                    GoogleFitManager.GoogleFitSession.sumDistance(dataPoints)
                // Only the exact text "cm" selects kilometres; every other regional value converts
                // to miles.
                val centimetersText = viewModel.settingsRepository.getRegionalConfiguration().centimetersText

                val distanceUpdate =
                    if (centimetersText == "cm") {
                        String.format(
                            "%s %s",
                            MiscUtils.formatDecimal(distance, 2),
                            "km"
                        )
                    } else {
                        // The distance is taken as kilometres and scaled by the km-to-mile factor:
                        // 10 becomes 6.21371 before two-decimal formatting.
                        String.format(
                            "%s %s",
                            MiscUtils.formatDecimal(distance * 0.621371, 2),
                            "mi"
                        )
                    }
                // If the formatted text is not a plain integer, toIntOrNull makes caloriesConsumed
                // null instead of throwing.
                val calories = MiscUtils.formatFloat(
                    0,
                    GoogleFitManager.GoogleFitSession.sumCalories(dataPoints)
                )
                // copy keeps any other fields of googleAppFitData, then progressState is
                // published with it.
                viewModel.googleAppFitData = viewModel.googleAppFitData.copy(
                    sessions = sessionCount,
                    distanceTraveled = distanceUpdate,
                    caloriesConsumed = calories.toIntOrNull(),
                    steps = stepCount
                )
                // Must follow the assignment, since updateUiState reads googleAppFitData when
                // building the new State.
                viewModel.updateUiState()
            } catch (e: Exception) {
                // Any exception during processing skips the update, so partial totals are never
                // published.
                e.printStackTrace()
            }
        }
    }
}
