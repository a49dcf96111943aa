/*
 * Draws one row of a series list as an ActionCard for the series at the given index. A series
 * whose number matches anchorSeries is skipped. The title is a lap or series count text filled
 * with the series number. The card is marked selected when its number matches referenceSeries, and
 * a click hands the series to onSeriesClick. isLap, the regional settings and the item id are
 * shared by every row.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

internal class WorkoutSeriesItemContent(
    private val items: List<WorkoutSeries>,
    private val anchorSeries: WorkoutSeries,
    private val isLap: Boolean,
    private val referenceSeries: WorkoutSeries?,
    private val regionalSettings: RegionalConfigurationDataSettings,
    private val stateFlags: Int,
    private val itemId: Long,
    private val onSeriesClick: (WorkoutSeries) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val seriesDetailUIModel = items[index]
        // The anchor series itself is not shown in the list.
        if (seriesDetailUIModel.numberSerie == anchorSeries.numberSerie) {
            // Returning here emits nothing for this index.
            return
        }
        val listId = Modifier.padding(16.dp)
        val format = stringResource(
            id = if (isLap) R.string.txt_lap_count else R.string.txt_serie_count
        )
        // The spread array passes the series number as the format's single argument, so
        // numberSerie 3 fills the placeholder with 3.
        val format2 = String.format(format, *arrayOf(seriesDetailUIModel.numberSerie))
        val title = format2
        // Example: a referenceSeries numbered 2 marks only the row numbered 2 as selected.
        val isSelected = referenceSeries?.numberSerie == seriesDetailUIModel.numberSerie
        val trailingContent = formatSeries(seriesDetailUIModel, regionalSettings)
        val isTrailingContentVisible = true
        val isSelectable = true
        // The click action captures this row's series, so each row reports its own series.
        val onClick: () -> Unit = SeriesClickAction(seriesDetailUIModel, onSeriesClick)
        val onLongClick: () -> Unit = EmptyAction
        ActionCard(
            modifier = listId,
            id = itemId,
            title = title,
            trailingContent = trailingContent,
            isTrailingContentVisible = isTrailingContentVisible,
            isSelectable = isSelectable,
            isSelected = isSelected,
            onClick = onClick,
            onLongClick = onLongClick
        )
    }
}
