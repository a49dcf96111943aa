/*
 * Renders one series of a workout as an action card in a lazy list, picked from seriesList by
 * index. The title numbers the entry as a series or, when isLap is true, as a lap. The subtitle is
 * the series' description formatted with the regional settings, or a prompt to set the load when
 * that text is blank. A long press sets the shared selectedSeriesState to true, and a tap does
 * nothing.
 */
package app.workout

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

class WorkoutSeriesItems(
    private val seriesList: ArrayList<WorkoutSeries>,
    private val isLap: Boolean,
    private val settings: RegionalConfigurationDataSettings,
    private val tint: Long,
    private val selectedSeriesState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within seriesList's bounds, because an out-of-range value throws
        // IndexOutOfBoundsException.
        val series = seriesList[index]
        ActionCard(
            modifier = Modifier.padding(16.dp),
            backgroundIconColor = tint,
            title = stringResource(
                id = if (!isLap) R.string.txt_serie_count else R.string.txt_lap_count
            ).format(series.numberSerie),
            subtitle = series.getDescription(
                regionalSetting = settings
            ).ifBlank { stringResource(id = R.string.txt_tap_to_set_load) },
            icon = painterResource(id = R.drawable.ic_more_horz),
            isSelected = false,
            onClick = {},
            onLongClick = remember(selectedSeriesState) { { selectedSeriesState.value = true } }
        )
    }
}
