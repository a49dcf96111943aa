/*
 * Lazy-list header item for picking an exercise. It shows a toolbar, a search field beside a level
 * button, a two-by-two grid of exercise type cards, and a results heading with an optional error
 * message. The item keeps no state of its own: everything comes in through constructor values and
 * callbacks. Each card click passes that card's fixed ExerciseType to onTypeSelected. Each card's
 * state comes from filterCardState, which is fed the card's type, the current level and an error
 * flag.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import components.FilterCard
import components.SearchTextField
import components.SeparatorLine
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import utils.ExerciseType
import theme.errorTextStyle
import theme.sectionTitleStyle

/**
 * level is compared with each ExerciseType's value to decide card highlighting, and it is also
 * passed to the level button's enablement check and content.
 */
class WorkoutFilterItem(private val type: ExerciseType?,
                        private val onBack: () -> Unit,
                        private val searchText: String,
                        private val onSearchChange: (String) -> Unit,
                        private val showError: Boolean,
                        private val level: Int?,
                        private val onMuscleGroupClick: () -> Unit,
                        private val color: Color,
                        private val showLevels: Boolean,
                        private val onTypeSelected: (ExerciseType) -> Unit,
                        private val allowCardio: Boolean) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column {
            // A non-null type selects the replace label for the toolbar title, and null selects
            // the add label.
            val title = if (type != null) {
                stringResource(R.string.btn_txt_replace_label)
            } else {
                stringResource(R.string.txt_btn_add)
            }
            // onBack is wired in as the toolbar's click callback.
            TopAppBarView(
                ToolbarConfig(title, true, onBack, backgroundColor = colorResource(R.color.white)),
                0.dp
            )
            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 2.7 and 1.2 split the row width. This gives the search field about
                // 69% (2.7/3.9) and the button about 31% (1.2/3.9). showError is also handed to
                // the search field.
                SearchTextField(
                    Modifier.weight(2.7f),
                    stringResource(R.string.txt_filter_search_name),
                    searchText,
                    stringResource(R.string.txt_search),
                    onSearchChange,
                    showError
                )
                // The button triggers onMuscleGroupClick, and isLevelButtonEnabled decides from
                // the current level whether the button can be pressed.
                IconButton(
                    onClick = onMuscleGroupClick,
                    modifier = Modifier
                        .weight(1.2f)
                        .padding(start = 8.dp, bottom = 18.dp)
                        .clip(RoundedCornerShape(5)),
                    enabled = isLevelButtonEnabled(level)
                ) {
                    // LevelButtonContent is constructed with the color and level, then invoked at
                    // once by the trailing call to emit the button's content.
                    LevelButtonContent(color, level)()
                }
            }
            // Each card is highlighted when levels are shown and the level matches its id
            Row {
                // The left and right cards in each row use mirrored 16/8 dp padding. The gap
                // between them is therefore 8 + 8 = 16 dp, and the outer margins match the 16 dp
                // of the search row.
                FilterCard(
                    Modifier.weight(1f).padding(start = 16.dp, end = 8.dp),
                    showLevels && level == ExerciseType.STRENGTH.value,
                    stringResource(R.string.txt_strength_label),
                    color,
                    filterCardState(ExerciseType.STRENGTH, level, showError),
                    { onTypeSelected(ExerciseType.STRENGTH) }
                )
                FilterCard(
                    Modifier.weight(1f).padding(start = 8.dp, end = 16.dp),
                    showLevels && level == ExerciseType.MOVILITY.value,
                    stringResource(R.string.txt_mobility_label),
                    color,
                    filterCardState(ExerciseType.MOVILITY, level, showError),
                    { onTypeSelected(ExerciseType.MOVILITY) }
                )
            }
            Row {
                // Cardio and swimming pass showError || allowCardio as the flag, so either
                // condition changes their state. Strength and mobility use showError alone.
                FilterCard(
                    Modifier.weight(1f).padding(start = 16.dp, end = 8.dp),
                    showLevels && level == ExerciseType.CARDIO.value,
                    stringResource(R.string.txt_cardio_label),
                    color,
                    filterCardState(ExerciseType.CARDIO, level, showError || allowCardio),
                    { onTypeSelected(ExerciseType.CARDIO) }
                )
                FilterCard(
                    Modifier.weight(1f).padding(start = 8.dp, end = 16.dp),
                    showLevels && level == ExerciseType.SWIMMING.value,
                    stringResource(R.string.txt_swimming_label),
                    color,
                    filterCardState(ExerciseType.SWIMMING, level, showError || allowCardio),
                    { onTypeSelected(ExerciseType.SWIMMING) }
                )
            }
            Column {
                Spacer(Modifier.height(24.dp))
                Text(
                    stringResource(R.string.txt_result_label),
                    Modifier.padding(horizontal = 16.dp),
                    style = sectionTitleStyle()
                )
                SeparatorLine(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(vertical = 8.dp)
                )
                // The error text appears under the results heading only while showError is true.
                // The same flag also reaches the search field and every card.
                if (showError) {
                    Text(
                        stringResource(R.string.txt_password_update_error_message_2),
                        Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        style = errorTextStyle()
                    )
                }
            }
        }
    }

}
