/*
 * Renders a selected series or lap as a title text followed by an ActionCard. The card's title is
 * the formatted series number, and its description comes from UrlBuilder.seriesDescription with
 * the regional config. isAerobicIntervals switches both the title and the count pattern between
 * lap and serie wording.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.ActionCard
import app.galvetia.ui.StringResources
import app.workout.format.UrlBuilder
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

@Composable
fun SeriesCountItem(
    isAerobicIntervals: Boolean,
    series: WorkoutSeries,
    regionalConfig: RegionalConfigurationDataSettings,
    workoutExerciseId: Long,
) {
    val titleText = if (isAerobicIntervals) {
        stringResource(id = R.string.txt_selected_lap)
    } else {
        stringResource(R.string.txt_selected_serie)
    }

    Text(
        text = titleText,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        style = StringResources.textStyle()
    )

    val countFormat = if (isAerobicIntervals) {
        stringResource(R.string.txt_lap_count)
    } else {
        stringResource(R.string.txt_serie_count)
    }
    // String.format uses the default locale; the chosen pattern receives numberSerie as its only
    // argument.
    val countText = String.format(countFormat, series.numberSerie)

    val seriesDescription =
        UrlBuilder.seriesDescription(series, regionalConfig)

    // The unnamed null fills the fifth parameter by position; clicks and removal go to NoOpAction
    // and NoOpCallback.
    ActionCard(
        modifier = Modifier.padding(16.dp),
        idCard = workoutExerciseId,
        tittle = countText,
        description = seriesDescription,
        null,
        isSeleCardView = true,
        clickOption = NoOpAction,
        onRemove = NoOpCallback
    )
}
