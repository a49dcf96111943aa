/*
 * Provides a composable lazy-list item that shows the top bar. Its title follows isWorkoutsList,
 * and onClick is passed in the toolbar config.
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

class WorkoutsListTitleContent(
    private val isWorkoutsList: Boolean,
    private val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(block: LazyItemScope) {
        val title = stringResource(
            if (this.isWorkoutsList) R.string.txt_workouts_list else R.string.txt_my_workouts
        )
        // Unlike the save form's bar, this call passes an extra 0.dp argument to show.
        TopAppBarView.show(
            ToolbarConfig(
                title,
                true,
                this.onClick,
                backgroundColor = colorResource(R.color.white)
            ),
            0.dp
        )
    }

}
