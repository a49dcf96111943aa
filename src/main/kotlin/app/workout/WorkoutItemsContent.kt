/*
 * Builds a workout's list as a function object: calling it with a LazyListScope adds one item for
 * the top bar and header, then one item per top-level workout element. Taps go one of two ways
 * depending on whether actions is null. Without an action, they open an options sheet through
 * WorkoutEvent values. With one, they call onClickSelectItem, and SelectionBox ticks an item while
 * any picked item shares its order. All state is read from constructor values, so a change in
 * selection or mode needs a new instance from the caller.
 */
package app.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.ConfigTopBar
import app.galvetia.ui.WorkoutToolbarConfig
import app.workout.viewmodel.BasicDataWorkout
import app.workout2.WorkoutEvent
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import theme.bodyTextStyle
import theme.titleTextStyle
import workout.viewmodels.ActionsInWorkout

/**
 * The rows of a workout that has items (WorkoutListContent's list): the top bar, the workout's
 * image and name, then each block, exercise (with its count of series and its load) and super serie
 * with its exercises. A tap opens the
 * item's options sheet ([onClickElementToSheetMenu]); while a multi-item action is picked
 * ([actions]) the exercises and super series show a check box and a tap selects them instead.
 */
internal class WorkoutItemsContent(
    private val primaryColor: Color,
    private val settings: RegionalConfigurationDataSettings,
    private val actions: ActionsInWorkout?,
    private val workout: BasicDataWorkout?,
    private val toolbarText: String,
    private val imageUrl: String?,
    private val description: String?,
    private val workoutItems: List<WorkoutItem>,
    private val onBackPressed: () -> Unit,
    private val onClickSync: () -> Unit,
    private val onClickReadQR: () -> Unit,
    private val onCompactChange: ((Boolean) -> Unit)?,
    private val onClickElementToSheetMenu: (WorkoutEvent) -> Unit,
    private val onClickEditWorkoutItem: (WorkoutItem) -> Unit,
    private val onClickSelectItem: (WorkoutItem) -> Unit,
    private val openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val isDraggable: Boolean,
    private val isEditable: Boolean,
    private val isExpanded: Boolean,
    private val isCompact: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The top bar and the header share one lazy item, so they scroll away together.
        scope.item {
            // Sync is enabled by isDraggable and the QR button by isEditable.
            ConfigTopBar(
                WorkoutToolbarConfig(
                    titleText = toolbarText,
                    onClickBack = onBackPressed,
                    onClickSync = onClickSync,
                    onClickReadQR = onClickReadQR,
                    isSyncEnabled = isDraggable,
                    isQrEnabled = isEditable,
                    colorComponent = colorResource(R.color.white),
                ),
                tint = primaryColor,
            )
            Header()
        }
        // One lazy item per top-level element; a super serie and its exercises share a single
        // item.
        workoutItems.forEach { item ->
            scope.item {
                when (item) {
                    is WorkoutBlockItem -> BlockRow(item)
                    is WorkoutSuperSerieItem -> SuperSerieRows(item)
                    is WorkoutExerciseItem -> ExerciseRow(item, null)
                }
            }
        }
    }

    @Composable
    private fun Header() {
        val context = LocalContext.current
        // A non-blank image of the workout wins; otherwise imageUrl is used, and no image is drawn
        // only when that is null too.
        val image = workout?.urlImage?.takeIf { it.isNotBlank() } ?: imageUrl
        if (image != null) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(image).build(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(204.dp),
                contentScale = ContentScale.Crop,
            )
        }
        // Without a workout, the toolbar text doubles as the name.
        Text(
            text = workout?.name ?: toolbarText,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = titleTextStyle(),
        )
        // Only a null workout description falls back to description; a blank one is kept, and then
        // nothing is shown.
        val text = workout?.description ?: description
        if (!text.isNullOrBlank()) {
            Text(text, modifier = Modifier.padding(16.dp), style = bodyTextStyle())
        }
    }

    @Composable
    private fun BlockRow(block: WorkoutBlockItem) {
        // Blocks answer taps only when the list is editable and no action is picked, and they
        // never get a check box, so they can't be selected.
        Text(
            text = block.name.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.gray))
                .clickable(enabled = isEditable && actions == null) {
                    onClickElementToSheetMenu(WorkoutEvent.BlockEvent(block))
                }
                .padding(16.dp),
            style = titleTextStyle(),
        )
    }

    @Composable
    private fun SuperSerieRows(superSerie: WorkoutSuperSerieItem) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Unlike blocks, a super serie row answers taps whether or not the list is
                        // editable: it is selected while an action is picked, and otherwise opens
                        // its sheet.
                        if (actions != null) onClickSelectItem(superSerie)
                        else onClickElementToSheetMenu(WorkoutEvent.SuperSerieEvent(superSerie))
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SelectionBox(superSerie)
                Text(
                    text = "${stringResource(R.string.txt_superserie_label)} ${superSerie.name.orEmpty()}",
                    modifier = Modifier.weight(1f),
                    style = titleTextStyle(),
                )
            }
            // Passing the super serie indents its exercises to 32 dp, drops their check boxes and
            // routes their taps by the rules in ExerciseRow.
            superSerie.exercises.forEach { ExerciseRow(it, superSerie) }
        }
    }

    @Composable
    private fun ExerciseRow(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Cases are checked in order. Example: with an action picked, a lone exercise
                    // is selected, but one inside a super serie ignores the tap, since its super
                    // serie is what gets selected. Without an action, the sheet event carries the
                    // super serie when there is one.
                    when {
                        actions != null && superSerie == null -> onClickSelectItem(exercise)
                        actions != null -> Unit
                        superSerie != null -> onClickElementToSheetMenu(WorkoutEvent.ExerciseSuperSerieEvent(exercise, superSerie))
                        else -> onClickElementToSheetMenu(WorkoutEvent.ExerciseEvent(exercise))
                    }
                }
                .padding(start = if (superSerie == null) 16.dp else 32.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only exercises outside a super serie can be ticked.
            if (superSerie == null) SelectionBox(exercise)
            Column(Modifier.weight(1f)) {
                Text(exercise.title ?: exercise.name.orEmpty(), style = bodyTextStyle())
                // "3 series | 12 reps · 40 kg": the count of series, then the first serie's load
                // when it has one.
                val measure = exerciseMeasureText(exercise, settings)
                // The singular label is used for 0 or 1 series and the plural for more, with the
                // count passed as the argument.
                val seriesCount = stringResource(
                    if (exercise.series.size <= 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label,
                    exercise.series.size,
                )
                // With count text S and load M, the template becomes "S  |  M"; with a blank M it
                // is "S  ", and trim leaves "S".
                Text(
                    "%s ${if (measure.isNotBlank()) " | " else ""} %s".format(seriesCount, measure).trim(),
                    style = bodyTextStyle(),
                    color = colorResource(R.color.gray_tint_icon),
                )
                // The muscle group line is left out in compact mode, or when the value is null or
                // blank.
                if (!isCompact && !exercise.muscleGroup.isNullOrBlank()) {
                    Text(exercise.muscleGroup.orEmpty(), style = bodyTextStyle(), color = colorResource(R.color.gray_tint_icon))
                }
            }
            exercise.state.iconResource?.let {
                // Color.Unspecified draws the icon in its own colours; the state's name serves as
                // its description.
                Icon(painterResource(it), contentDescription = exercise.state.name, tint = Color.Unspecified, modifier = Modifier.size(24.dp))
            }
        }
    }

    /** The check box of a multi-item action: shown only while one is picked. */
    @Composable
    private fun SelectionBox(item: WorkoutItem) {
        val picked = actions ?: return
        // An item counts as ticked when any picked item has the same order, so items sharing an
        // order are ticked together. The check box's new value is ignored, and the caller toggles
        // the item in onClickSelectItem.
        Checkbox(
            checked = picked.items.any { it.order == item.order },
            onCheckedChange = { onClickSelectItem(item) },
            colors = CheckboxDefaults.colors(checkedColor = primaryColor),
        )
    }
}
