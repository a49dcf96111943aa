/*
 * Renders one series of an exercise as an ActionCard in a lazy list row. The row index picks the
 * series, and the title is its number placed in the lap or series count string. The subtitle is
 * the series load formatted with the regional settings. A click on the card and a tap on its load
 * both hand that same series back through the caller's callbacks.
 */
package app.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import app.seriesformat.seriesLoadText
import app.galvetia.ui.ActionCard

class SeriesItemContent(
    private val series: List<WorkoutSeries>,
    private val isLap: Boolean,
    private val settings: RegionalConfigurationDataSettings,
    private val columnIndex: Int,
    private val containerColor: Long,
    private val isSelected: Boolean,
    private val onSeriesClick: (WorkoutSeries) -> Unit,
    private val onLoadClick: (WorkoutSeries) -> Unit,
)
{
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    )
    {
        // The index must be below series.size; WorkoutExerciseLazyList takes its row count from
        // this same list, so its indices fit.
        val item = series[index]
        // isLap chooses between the lap and series count strings, and String.format fills
        // numberSerie into the chosen one, for example series 3 into the series count text.
        val countText = String.format(
            stringResource(id = if (isLap) R.string.txt_lap_count else R.string.txt_serie_count),
            item.numberSerie
        )

        ActionCard(
            modifier = Modifier
                .padding(16.dp),
            onClick = { onSeriesClick(item) },
            containerColor = containerColor,
            title = countText,
            subtitle = seriesLoadText(item, settings)
                .ifBlank { stringResource(R.string.txt_tap_to_set_load) },
            icon = painterResource(id = R.drawable.ic_more_horz),
            isSelected = isSelected,
            onLoad = { onLoadClick(item) },
        )
    }
}
