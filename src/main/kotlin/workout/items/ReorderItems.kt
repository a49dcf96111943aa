/*
 * Draws the rows of the reorder lists. Blocks, exercises, super-series and their exercises all
 * delegate to one private ReorderRow. The public functions differ only in background, subtitle and
 * indent. Extra parameters such as photo, the state flags and endAction are accepted but are not
 * passed on to the shared row.
 */
package workout.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import theme.bodyTextStyle
import theme.titleTextStyle
import workout.format.ExerciseSettings

/**
 * The rows of the reorder screens (workout.list's adapter): a band in the club's [color], the
 * item's title and, with showEndAction, the handle the member drags the row by.
 */
@Composable
private fun ReorderRow(
    modifier: Modifier,
    color: Color,
    title: String,
    subtitle: String?,
    showEndAction: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is the click target, with the caller's modifier applied first.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A coloured band 6 dp wide and 40 dp tall, painted with the caller's colour.
        Row(Modifier.width(6.dp).size(6.dp, 40.dp).background(color)) {}
        // weight(1f) lets the text take all the remaining width, which pushes the drag handle to
        // the row's end.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(title, style = titleTextStyle())
            // A null or blank subtitle draws no second line, so the row keeps to one line.
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = bodyTextStyle(), color = colorResource(R.color.gray_tint_icon))
        }
        if (showEndAction) {
            // The drag handle is decorative, so it has no content description for accessibility.
            Icon(painterResource(R.drawable.ic_drag_handle), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * A block's row has a gray background and never a subtitle.
 */
@Composable
fun BlockItem(modifier: Modifier, color: Color, onClickCard: () -> Unit, name: String, showEndAction: Boolean) =
    ReorderRow(modifier.background(colorResource(R.color.gray)), color, name, null, showEndAction, onClickCard)

/**
 * An exercise's row shows its muscle group as the subtitle, taken from ExerciseSettings.text.
 */
@Composable
fun ExerciseItem(
    modifier: Modifier,
    color: Color,
    photo: String,
    title: String,
    settings: ExerciseSettings,
    onClick: () -> Unit,
    showEndAction: Boolean,
    showMoveItem: Boolean,
) = ReorderRow(modifier, color, title, settings.text, showEndAction, onClick)

/** A super serie's row: its name, laps and rest, then its exercises ([content]). */
@Composable
fun SuperSerieHeader(
    modifier: Modifier,
    color: Color,
    name: String,
    seriesNumber: Int,
    rest: Int,
    exercisesSize: Int,
    onClick: () -> Unit,
    endAction: () -> Unit,
    showEndAction: Boolean,
    showMoveItem: Boolean,
    content: @Composable () -> Unit,
) {
    // The super-series header and its exercises are stacked in one Column, so they are placed as a
    // group.
    Column(modifier) {
        // The title is the label followed by the name. The subtitle joins the exercise count,
        // series and rest: for example, 3, 4 and 60 give "3 · 4 · 60s".
        ReorderRow(
            Modifier, color, "${stringResource(R.string.txt_superserie_label)} $name",
            "$exercisesSize · $seriesNumber · ${rest}s", showEndAction, onClick
        )
        // The exercises are drawn directly under the header, inside the same Column.
        content()
    }
}

/** One exercise inside a super serie's row. */
@Composable
fun SuperSerieExerciseItem(
    color: Color,
    photo: String,
    title: String,
    settings: ExerciseSettings,
    showEndAction: Boolean,
    showMoveItem: Boolean,
    showBodyBackground: Boolean,
    showNumber: Boolean,
    state: StateExercise,
    showSelectedState: Boolean,
    onClick: () -> Unit,
) = ReorderRow(Modifier.padding(start = 16.dp), color, title, settings.text, showEndAction, onClick)
