/*
 * Adds the clone screen's rows to a lazy list's scope instead of drawing a composable of its own,
 * so the caller decides where they sit. The order is fixed: the back bar first, then either a
 * progress bar while loading, or the edited serie's title, the import header and one row for each
 * other serie.
 */
package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * The clone screen's list (SerieEditContent's): its top bar with the back arrow, the serie being
 * edited and the series to import from: every serie but [selectedSeries], the
 * one being edited, can be tapped ([onSeriesChanged]) to clone its values; the tapped one
 * ([nextSeries]) is marked in [primaryColor].
 */
internal fun LazyListScope.WorkoutSeriesLazyContent(
    loading: Boolean,
    series: List<WorkoutSeries>,
    onSeriesClick: (WorkoutSeries?) -> Unit,
    primaryColor: Long,
    isEdition: Boolean,
    selectedSeries: WorkoutSeries,
    regionalSettings: RegionalConfigurationDataSettings,
    nextSeries: WorkoutSeries?,
    onSeriesChanged: (WorkoutSeries) -> Unit
) {
    // The top bar (its back reports no serie picked) stays first, loading or not.
    item { ImportLoadItemContent(onSeriesClick)() }
    // While loading, the function returns right after the progress item, so series is not read and
    // no serie rows exist until loading is false.
    if (loading) {
        item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        return
    }
    item {
        Text(
            stringResource(R.string.txt_serie_count, selectedSeries.numberSerie),
            style = titleTextStyle(),
            modifier = Modifier.padding(16.dp)
        )
    }
    // The header row uses LoadImportHeaderItems.importHeaderContent as the item's content.
    item(content = LoadImportHeaderItems.importHeaderContent)
    // Series are filtered by numberSerie, not by identity. With series 1, 2 and 3 and serie 2
    // being edited, only 1 and 3 are listed, and any other serie with number 2 would be hidden
    // too.
    items(series.filter { it.numberSerie != selectedSeries.numberSerie }) { serie ->
        val picked = serie.numberSerie == nextSeries?.numberSerie
        Row(
            Modifier.fillMaxWidth()
                .background(if (picked) Color(primaryColor.toInt()).copy(alpha = 0.2f) else Color.Transparent)
                .clickable { onSeriesChanged(serie) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(stringResource(R.string.txt_serie_count, serie.numberSerie), style = titleTextStyle(), modifier = Modifier.weight(1f))
            Text(serieSummary(serie), style = bodyTextStyle())
        }
    }
}
