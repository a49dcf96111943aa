/*
 * Builds the load-import screen's top bar from string and color resources, with its back action
 * wired to onSeriesSelected through a remembered NullSeriesLambda.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Renders the import load item top bar with back navigation and a white color component.
 */
internal class ImportLoadItemContent(
    private val onSeriesSelected: (WorkoutSeries?) -> Unit
) {
    @Composable
    operator fun invoke() {
        val title = stringResource(id = R.string.txt_load_import)
        // Keyed on onSeriesSelected, so the same back handler survives recomposition and is
        // rebuilt only when a different callback instance arrives.
        val onClickBack = remember(onSeriesSelected) { NullSeriesLambda(onSerieSelected = onSeriesSelected) }
        val colorComponent = colorResource(id = R.color.white)
        TopAppBarView.show(
            ToolbarConfig(
                titleText = title, isBack = true, onClickBack = onClickBack,
                colorComponent = colorComponent
            )
        )
    }
}
