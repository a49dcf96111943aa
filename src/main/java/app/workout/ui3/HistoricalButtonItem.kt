/*
 * Lazy-list item that draws a top app bar with the historical label on a white background. The
 * onClick given to the constructor is passed into the toolbar config. The scope argument is not
 * used.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.ToolbarConfig
import app.ui.TopAppBarView

class HistoricalButtonItem(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TopAppBarView(
            ToolbarConfig(
                stringResource(R.string.txt_historical),
                true,
                onClick,
                backgroundColor = colorResource(R.color.white)
            ),
            0.dp
        )
    }

}
