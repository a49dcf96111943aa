/*
 * Renders the header of a workout list: first a toolbar whose title reflects any pending bulk
 * action, then either a detail block (a cover image plus a checkable info card) or a plain
 * heading. The selection drives both the toolbar title and whether the card can be toggled.
 * detailInfo chooses which of the two bodies appears. All the button callbacks and the visibility
 * flag go straight to WorkoutToolbar.
 */
package app.workout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.ItemCards
import app.galvetia.ui.TitleSubtitleAndDescriptionConfig
import app.galvetia.ui.WorkoutToolbar
import app.galvetia.ui.WorkoutToolbarConfig
import app.ui.theme.headerTextStyle
import app.workout.viewmodel.BasicDataWorkout
import workout.viewmodels.ActionsInWorkout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R

@Composable
fun LazyItemScope.WorkoutSelectionHeader(
    selection: ActionsInWorkout?,
    defaultTitle: String,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
    onValidateClick: () -> Unit,
    isEnabled: Boolean,
    isVisible: Boolean,
    animationDuration: Long,
    detailInfo: BasicDataWorkout?,
    fallbackText: String,
    emptyTitle: String?,
    isSelectionMode: Boolean,
    isActive: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Column {
        // The title names the pending bulk action (by enum ordinal) and how many items it affects
        val selectedTitle = if (selection == null) {
            null
        } else {
            val items = selection.items
            // The mapping relies on the action enum's declaration order: ordinals 0, 3, 5 and 9
            // get count-formatted strings, and any other ordinal falls back to defaultTitle. For
            // example, ordinal 3 with 4 selected items gives the validate string formatted with 4.
            // Reordering the enum changes these titles without any error.
            when (selection.action.ordinal) {
                0 -> stringResource(R.string.txt_exercise_selected_to_create_superserie, items.size)
                3 -> stringResource(R.string.txt_exercise_selected_to_validate, items.size)
                5 -> stringResource(R.string.txt_exercise_selected_to_cancel, items.size)
                9 -> stringResource(R.string.txt_exercise_selected_to_delete, items.size)
                else -> defaultTitle
            }
        }
        // A null selection yields null above, so the toolbar then shows defaultTitle.
        val title = selectedTitle ?: defaultTitle
        WorkoutToolbar(
            WorkoutToolbarConfig(
                title,
                onDeleteClick,
                onCancelClick,
                onValidateClick,
                isEnabled,
                isVisible,
                colorResource(R.color.white),
            ),
            0f,
            animationDuration,
        )
        if (detailInfo != null) {
            val context = LocalContext.current
            val image = detailInfo.image
            // A null or blank image is replaced by fallbackText as the load source. The result is
            // cropped to full width at a height of 204dp.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (image.isNullOrBlank()) fallbackText else image)
                    .build(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(204.dp),
                contentScale = ContentScale.Crop,
            )
            Row {
                // The card can be toggled only when selection mode is off and no bulk selection is
                // pending. Its checked state comes from isActive, and changes go to onToggle.
                ItemCards(
                    config = TitleSubtitleAndDescriptionConfig(detailInfo.name, detailInfo.description, 2),
                    enabled = !isSelectionMode && selection == null,
                    checked = isActive,
                    onCheckedChange = onToggle,
                    color = animationDuration,
                )
            }
        } else {
            // Without detail data, a plain heading shows emptyTitle, or defaultTitle when
            // emptyTitle is null, followed by 32dp of space.
            Text(
                text = emptyTitle ?: defaultTitle,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp),
                style = headerTextStyle(),
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
