/*
 * Shows the activity's task description below a 24 dp gap as an ExpandableDescription in the given
 * text color. The text is read from the current DetailsUiState value and falls back to an empty
 * string when activity data, task or description is null.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.services.viewmodels.DetailsUiState
import app.ui.components.ExpandableDescription

class TaskDescriptionItem(
    private val textColor: Color,
    private val scheduleState: State<DetailsUiState>
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(24.dp))
        // Background comes before padding, so the white fill also covers the 16 dp side padding.
        val modifier = Modifier
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp)
        val description =
            scheduleState.value.externalActivityData?.task?.description ?: ""
        ExpandableDescription(
            modifier = modifier,
            description,
            color = textColor
        )
    }
}
