/*
 * Draws one exercise's history card in a lazy list: the title, then a record summary when there is
 * history to show, then a series dropdown. The summary needs three inputs to agree: a non-empty
 * history list, a chart whose first x series has points, and a latest record. The dropdown
 * receives exercisesIndex and onSerieCustomChange unchanged.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.LineChartWorkoutData
import app.galvetia.ui.RecordSummaryContent
import app.galvetia.ui.YourSeriesRecordConfig
import app.galvetia.ui.showDropdown
import app.theme.exerciseTitleTextStyle
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import workout.viewmodels.KeyHistoricalExercise

class ExerciseHistoryItemContent(
    private val exerciseTitle: String,
    private val historyEntries: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>?,
    private val parsedHistory: LineChartWorkoutData?,
    private val latestHistoricalData: YourSeriesRecordConfig?,
    private val regionalData: RegionalConfigurationDataSettings,
    private val exercisesIndex: String,
    private val onSerieCustomChange: (String, Pair<String, String>) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = exerciseTitle,
                textAlign = TextAlign.Center,
                style = exerciseTitleTextStyle()
            )

            // A null list and an empty list both count as no history.
            val validHistoryEntries = historyEntries?.isNotEmpty() == true
            // Any null link in the chain, or an empty xVals, gives 0, which hides the summary; a
            // first x series of 12 points gives 12 and lets it show.
            val chartSize = parsedHistory?.data?.xVals?.firstOrNull()?.data?.size ?: 0

            if (validHistoryEntries && chartSize > 0 && latestHistoricalData != null) {
                RecordSummaryContent(Modifier, latestHistoricalData, regionalData)

                // This 8dp appears only together with the summary, so the gap before the dropdown
                // is 32dp with it and 24dp without it.
                Spacer(Modifier.height(8.dp))
            }

            Spacer(Modifier.height(24.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                showDropdown(Modifier, exercisesIndex, onSerieCustomChange)
            }

        }
    }
}
