/*
 * Builds a whole workout lazy list when invoked with a LazyListScope: a header item, then one row
 * per workout item dispatched by runtime class, then a trailing preview item. All inputs are
 * captured at construction, so a new builder is needed for the list to reflect new data.
 * selectionMode drives the selection flags of every row: null means no row is selectable or shown
 * as selected. User gestures never change state here. They are wrapped or passed unchanged to the
 * constructor callbacks: WorkoutItemEvent for toggles, the item itself for actions, and the
 * exercise with its optional super serie for exercise clicks.
 */
package app.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * The Boolean fields editing, expanded, content and contentTra, together with countItem, title,
 * dayDate and header, feed only the header row. The item callbacks feed only the item rows.
 */
internal class WorkoutListBuilder(
    private val countItem: Int,
    private val workoutId: Long,
    private val settings: RegionalConfigurationDataSettings,
    private val selectionMode: ActionsInWorkout?,
    private val stateData: BasicDataWorkout,
    private val title: String,
    private val dayDate: String,
    private val header: String,
    private val items: List<WorkoutItem>,
    private val onAddBlock: () -> Unit,
    private val onAddExercise: () -> Unit,
    private val onAddSuperSerie: () -> Unit,
    private val updateExpand: (Boolean) -> Unit,
    private val actionItemClick: (WorkoutItemEvent) -> Unit,
    private val itemSelectCallback: (WorkoutItem) -> Unit,
    private val itemAction: (WorkoutItem) -> Unit,
    private val superSerieClickCallback: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val editing: Boolean,
    private val expanded: Boolean,
    private val content: Boolean,
    private val contentTra: Boolean
) : (LazyListScope) -> Unit {

    /**
     * Emission order fixes list positions: the header is always first and the preview always last,
     * with the workout rows between them.
     */
    override fun invoke(scope: LazyListScope) {
        // updateExpand is the header's only way to report expansion changes. The expanded value
        // itself comes from the constructor, so it changes only when a new builder is created.
        scope.item {
            WorkoutSelectionHeader(
                selectionMode = selectionMode,
                title = title,
                onAddBlock = onAddBlock,
                onAddExercise = onAddExercise,
                onAddSuperSerie = onAddSuperSerie,
                exerciseEdit = editing,
                expanded = expanded,
                idWorkout = workoutId,
                stateData = stateData,
                dayDate = dayDate,
                header = header,
                showContent = content,
                showContentTransition = contentTra,
                updateExpand = updateExpand,
                countItem = countItem,
            )
        }
        // No key is given, so rows are identified by position. Unlike the order-keyed list in
        // workoutItemsByTypeContent, this one accepts duplicate order values. Any item that is
        // none of the three handled classes produces an empty row.
        scope.items(
            items = items
        ) { currentItem: WorkoutItem ->
            when (currentItem) {
                is WorkoutExerciseItem -> {
                    // The subtitle pieces follow the same rules as the other exercise row: a
                    // singular label for at most one series, and " | " only when the measure is
                    // not blank.
                    val measure = exerciseMeasureText(currentItem, settings)
                    val orden = stringResource(
                        if (currentItem.series.size <= 1)
                            R.string.txt_series_singular_label
                        else
                            R.string.txt_series_plural_label,
                        currentItem.series.size
                    )
                    // Both selectionEnabled and modeSelect are true whenever a selection mode
                    // exists, whatever its action. itemSelected matches on order against
                    // selectionMode.items, and the == true comparison turns a null mode or null
                    // item list into false. The click passes null as the super serie because this
                    // exercise is listed at top level.
                    ExerciseItem(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        exerciseImage = currentItem.imageThumbnail
                            ?: "https://media.example/tasks/no-photo.jpg",
                        titleExercise = currentItem.title ?: "",
                        subtitleExercise = "%s ${if (measure.isNotBlank()) " | " else ""} %s"
                            .format(
                                orden,
                                measure
                            ).trim(),
                        idWorkout = workoutId,
                        state = currentItem.state,
                        selectionEnabled = selectionMode != null,
                        modeSelect = selectionMode != null,
                        itemSelected = selectionMode?.items
                            ?.any { item -> item.order == currentItem.order } == true,
                        toggleSelection = {
                            actionItemClick(WorkoutItemEvent(currentItem))
                        },
                        itemAction = {
                            itemAction(currentItem)
                        },
                        actionItemClick = {
                            superSerieClickCallback(currentItem, null)
                        },
                        platformSourceImg = currentItem.idWorkoutPlatform.resourceImage
                            ?.let { painterResource(id = it) }
                    )
                }

                is WorkoutBlockItem -> {
                    // Blocks are selectable in any mode, but modeSelect is true only for
                    // DELETE_MULTIPLE. For example, under CREATE_SUPER_SERIES a block gets
                    // selectionEnabled true and modeSelect false. Selection is matched by order as
                    // for exercises.
                    ActionMenuSheet(
                        blockTitle = currentItem.name ?: "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        idWorkout = workoutId,
                        selectionEnabled = selectionMode != null,
                        modeSelect = selectionMode?.action == WorkoutAction.DELETE_MULTIPLE,
                        itemSelected = selectionMode?.items?.any { item ->
                            item.order == currentItem.order
                        } == true,
                        toggleSelection = {
                            actionItemClick(WorkoutItemEvent(currentItem))
                        },
                        itemSelectCallback = {
                            itemSelectCallback(currentItem)
                        },
                        itemAction = {
                            itemAction(currentItem)
                        }
                    )
                }

                is WorkoutSuperSerieItem -> {
                    // modeSelect is true only when a mode exists and its action is not
                    // CREATE_SUPER_SERIES. DELETE_MULTIPLE gives true, while CREATE_SUPER_SERIES
                    // and null give false. The action click goes through the actionClickItem
                    // parameter, not actionItemClick, and still reaches itemAction. The nested
                    // exercises receive the whole selectionMode, so they can compute their own
                    // selection state.
                    ExerciseItem(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        idWorkout = workoutId,
                        titleSuperSerie = currentItem.name ?: "",
                        restTimeSecSuperSerie = currentItem.restTime,
                        numberOfSeriesSuperSerie = currentItem.numberOfSeries,
                        numberOfExercises = currentItem.exercises.size,
                        selectionEnabled = selectionMode != null,
                        modeSelect = selectionMode != null &&
                                selectionMode.action != WorkoutAction.CREATE_SUPER_SERIES,
                        itemSelected = selectionMode?.items
                            ?.any { item -> item.order == currentItem.order } == true,
                        itemSelectCallback = {
                            itemSelectCallback(currentItem)
                        },
                        toggleSelection = {
                            actionItemClick(WorkoutItemEvent(currentItem))
                        },
                        actionClickItem = {
                            itemAction(currentItem)
                        },
                        content = {
                            getSuperSerieExercises(
                                superSerieItem = currentItem,
                                settings = settings,
                                idWorkout = workoutId,
                                itemSelected = selectionMode,
                                superSerieClickCallback = superSerieClickCallback,
                                itemActionClick = itemAction,
                                actionItemClick = actionItemClick
                            )
                        }
                    )
                }
            }
        }
        // Placed after every workout row, so the preview always closes the list.
        scope.item {
            previewContent()
        }
    }
}
