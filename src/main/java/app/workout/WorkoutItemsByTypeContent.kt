/*
 * Adds one lazy-list row per workout item, chosen by the item's type tag. Blocks render as an
 * ActionMenuSheet, and exercises and super series render as ExerciseItem. Block and super-series
 * rows all flip the one shared selectedWorkoutItems flag. Exercise rows instead open item options
 * through openItemOptions with the coroutine scope, expandedPair and scaffoldState. The same
 * expandedPair is also handed to the nested super-series exercise list.
 */
package app.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import f0.p3_2
import kotlinx.coroutines.CoroutineScope

fun LazyListScope.workoutItemsByTypeContent(
    workoutItems: List<WorkoutItem>,
    idWorkout: Long,
    selectedWorkoutItems: MutableState<Boolean>,
    settings: RegionalConfigurationDataSettings?,
    coroutineScope: CoroutineScope,
    expandedPair: MutableState<Boolean>,
    scaffoldState: p3_2,
    actionItemClick: (WorkoutItem) -> Unit
) {
    // Rows are keyed by order, so order must be unique within workoutItems, because a lazy list
    // rejects duplicate keys. An item whose type is none of the three handled values still gets a
    // keyed row, but an empty one.
    items(
        items = workoutItems,
        key = {
            it.order
        },
        itemContent = { item ->
            val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            when (item.type) {
                WorkoutItemType.BLOCK -> {
                    // The toggle lambda is remembered per selectedWorkoutItems instance, so
                    // recomposition reuses it until a different state object is passed. A null
                    // name shows as an empty title.
                    ActionMenuSheet(
                        blockTitle = item.name ?: "",
                        modifier = modifier,
                        idWorkout = idWorkout,
                        toggleSelection = remember(selectedWorkoutItems) {
                            { selectedWorkoutItems.value = !selectedWorkoutItems.value }
                        }
                    )
                }

                WorkoutItemType.EXERCISE -> {
                    // The measure text is built from the uncast item, before the cast below.
                    val measure = exerciseMeasureText(item, settings)
                    // The cast relies on the EXERCISE tag only ever being set on
                    // WorkoutExerciseItem instances, or it throws ClassCastException.
                    val exerciseItem = item as WorkoutExerciseItem
                    // Zero or one series picks the singular label and more picks the plural, with
                    // the count as the format argument, e.g. 3 series gives the plural label
                    // filled with 3.
                    val orden = stringResource(
                        if (exerciseItem.series.size <= 1)
                            R.string.txt_series_singular_label
                        else
                            R.string.txt_series_plural_label,
                        exerciseItem.series.size
                    )
                    // With a non-blank measure the template becomes "%s  |  %s", e.g. "3 series  |
                    // 10 kg". With a blank one it is "%s  %s", and trim() removes the trailing
                    // spaces, leaving only the series label. A missing thumbnail falls back to a
                    // fixed placeholder image, and the platform icon is painted only when
                    // resourceImage is non-null.
                    ExerciseItem(
                        modifier = modifier,
                        exerciseImage = exerciseItem.imageThumbnail
                            ?: "https://media.example/tasks/no-photo.jpg",
                        titleExercise = exerciseItem.title ?: "",
                        subtitleExercise = "%s ${if (measure.isNotBlank()) " | " else ""} %s"
                            .format(
                                orden,
                                measure
                            ).trim(),
                        idWorkout = idWorkout,
                        state = exerciseItem.state,
                        toggleSelection = {
                            openItemOptions(item, coroutineScope, expandedPair, scaffoldState)
                        },
                        actionItemClick = {
                            actionItemClick(item)
                        },
                        platformSourceImg = exerciseItem.idWorkoutPlatform.resourceImage
                            ?.let { painterResource(id = it) }
                    )
                }

                // Same tag-to-class assumption as the exercise branch, here for
                // WorkoutSuperSerieItem.
                WorkoutItemType.SUPER_SERIE -> {
                    val superSerieItem = item as WorkoutSuperSerieItem
                    // The super-series form of ExerciseItem shows rest time, series count and
                    // exercise count. Its nested exercises are drawn in the content slot by
                    // getSuperSerieExercises, which receives the same callbacks, coroutine scope
                    // and expandedPair.
                    ExerciseItem(
                        modifier = modifier,
                        titleSuperSerie = item.name ?: "",
                        restTimeSecSuperSerie = superSerieItem.restTime,
                        numberOfSeriesSuperSerie = superSerieItem.numberOfSeries,
                        numberOfExercises = superSerieItem.exercises.size,
                        idWorkout = idWorkout,
                        toggleSelection = remember(selectedWorkoutItems) {
                            { selectedWorkoutItems.value = !selectedWorkoutItems.value }
                        },
                        content = {
                            getSuperSerieExercises(
                                superSerieItem = superSerieItem,
                                settings = settings,
                                idWorkout = idWorkout,
                                actionItemClick = actionItemClick,
                                coroutineScope = coroutineScope,
                                scaffoldState = scaffoldState,
                                superSerieItemExpanded = expandedPair
                            )
                        }
                    )
                }

                else -> Unit
            }
        }
    )
}
