/*
 * Shows the history screen for one exercise. exerciseHistoryScreen gets a
 * HistoricalExerciseViewModel from Koin, keyed by the exercise id. It collects that view model's
 * uiState, reads the regional configuration and colours from its settings, and passes everything
 * to historyContent. historyContent builds one LazyColumn with a back button first. While loading,
 * a header item follows it. Otherwise the exercise history content follows, then either an
 * empty-history item or the grouped workout history. A period change picked inside the history
 * content travels up through historicalSeriesListCoroutine, and the root runs it as a
 * HistoricalSeriesListCoroutine in the view model's scope.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewModelScope
import app.chart.LineChartWorkoutData
import app.galvetia.ui.YourSeriesRecordConfig
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodels.HistoricalExerciseViewModel
import workout.viewmodels.KeyHistoricalExercise

/**
 * Root composable for displaying the exercise history screen.
 */
@Composable
fun exerciseHistoryScreen(
    idExercise: String,
    titleExercise: String,
    viewModel: HistoricalExerciseViewModel = koinViewModel { parametersOf(idExercise) },
    onBackClick: () -> Unit,
) {
    // collectAsState subscribes to uiState, and each new state recomposes this function, so every
    // state field passed below comes from the same snapshot.
    val state by viewModel.uiState.collectAsState()

    // The regional configuration comes straight from settings rather than from uiState, so it is
    // read again on every recomposition instead of being observed.
    val regionalConfigurationDataSettings =
        viewModel.settings.getRegionalConfiguration()
    val customApp = viewModel.settings.customAppRepository

    // The primary colour becomes colorItems, which historyContent passes to the header item shown
    // while loading.
    val primaryColor = customApp.getPrimaryColor()
    val buttonTextColor = customApp.getButtonTextColor()

    // The period-change callback reloads the history in the view model's scope with the chosen
    // option and date pair.
    historyContent(
        regionalConfigurationDataSettings = regionalConfigurationDataSettings,
        loading = state.loading,
        optionSelected = state.optionSelected,
        seriesRecordConfig = state.seriesRecordConfig,
        exerciseList = state.exerciseList,
        chartDataList = state.chartDataList,
        titleExercise = titleExercise,
        colorItems = primaryColor,
        buttonTextColor = buttonTextColor,
        onBackClick = onBackClick,
        historicalSeriesListCoroutine = { optionSelected, dateTypeAndValue ->
            viewModel.viewModelScope.launch {
                // The coroutine object is built from the view model and the chosen values and
                // invoked at once inside launch, so the callback returns immediately while the
                // reload runs asynchronously.
                workout.viewmodels.HistoricalSeriesListCoroutine(viewModel, optionSelected, dateTypeAndValue)()
            }
        },
    )
}

/**
 * Renders the main content of the history screen.
 */
@Composable
fun historyContent(
    regionalConfigurationDataSettings: RegionalConfigurationDataSettings,
    titleExercise: String,
    loading: Boolean = false,
    optionSelected: String,
    seriesRecordConfig: YourSeriesRecordConfig,
    exerciseList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>,
    chartDataList: LineChartWorkoutData,
    colorItems: Color,
    buttonTextColor: Color,
    onBackClick: () -> Unit,
    historicalSeriesListCoroutine: (String, Pair<String, String>) -> Unit,
) {
    // Group picked in the history list
    var seriesSelected: String? = null

    // Item order matters: the back button is always the first item, whether or not the screen is
    // loading.
    LazyColumn(modifier = Modifier.background(colorResource(R.color.white), RectangleShape)) {
        item {
            // HistoricalButtonItem is built as a function value and applied at once to the
            // LazyItemScope receiver.
            HistoricalButtonItem(onClick = onBackClick)(this)
        }
        // While loading, only the back button and the header are shown; the history content and
        // the grouped list are both skipped.
        if (loading) {
            item {
                with(WorkoutHeaderItem(colorItems.value.toLong())) { invoke() }
            }
        } else {
            item {
                // optionSelected is passed as exercisesIndex, and onSerieCustomChange forwards the
                // new option and date pair unchanged to historicalSeriesListCoroutine.
                ExerciseHistoryItemContent(
                    exerciseTitle = titleExercise,
                    historyEntries = exerciseList,
                    parsedHistory = chartDataList,
                    latestHistoricalData = seriesRecordConfig,
                    regionalData = regionalConfigurationDataSettings,
                    exercisesIndex = optionSelected,
                    onSerieCustomChange = { optionSelected, dateTypeAndValue ->
                        historicalSeriesListCoroutine(optionSelected, dateTypeAndValue)
                    },
                )(this)
            }
            // An empty list swaps only the grouped list for the shared empty-history item; the
            // history content item above is still shown.
            if (exerciseList.isNullOrEmpty()) {
                item(content = EmptyHistoryComposables.emptyHistoryContent)
            } else {
                item {
                    // Receives the same chart data and grouped entries as the history content item
                    // above.
                    WorkoutHistoryItemContent(
                        chartList = chartDataList,
                        listGroupedSeries = exerciseList,
                        onGroupSelected = {
                            seriesSelected = it
                        },
                        regionalConfigurationDataSettings = regionalConfigurationDataSettings,
                    )
                }
            }
        }
    }
}
