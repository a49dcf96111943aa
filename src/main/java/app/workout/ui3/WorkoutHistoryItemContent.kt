/*
 * Draws one lazy-list item of workout history: an optional tonnage line chart with its legend,
 * then sessions grouped under month headers, then bottom spacing. selectedKey holds the last key
 * drawn, so a header appears only at a month or year boundary. It is a caller-owned reference, so
 * whatever key it holds on entry is what the first entry is compared with.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.LineChartWorkoutData
import app.galvetia.ui.ItemHistoricalSessionData
import app.galvetia.ui.WorkoutSeriesSection
import workout.viewmodels.KeyHistoricalExercise
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.workoutHistoryItemContent(
    workout: LineChartWorkoutData?,
    historyEntries: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>,
    selectedKey: Ref.ObjectRef<KeyHistoricalExercise?>,
    settings: RegionalConfigurationDataSettings,
) {
    // The chart and legend appear only for a non-null workout whose first x-value set has at least
    // one point.
    if (workout != null && workout.data.xVals[0].x.size > 0) {
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            LineChartWorkout(
                lineChartData = workout
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Circle,
                contentDescription = stringResource(id = R.string.txt_tonnage_session),
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.color_line_chart_default)
            )
            Text(
                text = stringResource(id = R.string.txt_tonnage_session),
                modifier = Modifier.padding(start = 6.dp),
                style = defaultTextStyle().copy(fontSize = 14.sp)
            )
        }
    }
    historyEntries.forEach { entry ->
        val key = entry.key
        val dates = entry.value
        // A month header is shown whenever the month or the year differs from the previous entry
        if (selectedKey.element?.month != key.month) {
            // Example: months 3, 3, 4 in one year give headers before the first and third entries.
            // With nothing in selectedKey, the first entry gets a header when its month is
            // non-null.
            Spacer(modifier = Modifier.height(32.dp))
            HistoryMonthHeader(key.month)
        } else if (selectedKey.element?.year != key.year) {
            // Same month with a different year still needs a header, for example month 3 followed
            // by month 3 of the next year.
            Spacer(modifier = Modifier.height(32.dp))
            HistoryMonthHeader(key.month)
        }
        // Each inner map entry is one session: its key and its series become one
        // WorkoutSeriesSection.
        dates.entries.forEach { date ->
            WorkoutSeriesSection(
                historicalSessionData = ItemHistoricalSessionData(
                    historicalSerie = date.key,
                    series = date.value
                ),
                regionalConfig = settings,
            )
        }
        // Recorded after drawing, so the next entry compares against this one; without it, every
        // entry would compare against the same starting key.
        selectedKey.element = key
    }
    Spacer(modifier = Modifier.height(48.dp))
}
