/*
 * Draws the body of one lazy-list row for an exercise; it is called with the item scope, the row
 * index, the composer and the change bits. It reads the exercise at that index and builds a
 * subtitle from a series or lap count label plus exerciseDetailText. It then draws an
 * ExerciseItem, which is highlighted when the exercise equals selectedExercise and which writes to
 * that state on click.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.exerciseDetailText
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import app.repository.SettingsRepository
import kotlin.jvm.internal.Lambda
import app.workout.ui2.ExerciseItem

internal class ExerciseListItemsContent(
    private val exercises: List<WorkoutExerciseItem>,
    private val textProvider: SettingsRepository,
    private val selectedExercise: MutableState<WorkoutExerciseItem?>,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        index2: Int,
    ) {
        var bits = index2
        // When the caller leaves a parameter's bits at 0, the composer is asked whether that
        // parameter changed. It stores 4 or 2 for item and 32 or 16 for index.
        if ((index2 and 0xe) == 0) {
            bits = bits or (if (composer.changed(item)) 4 else 2)
        }
        if ((index2 and 0x70) == 0) {
            bits = bits or (if (composer.changed(index)) 32 else 16)
        }
        // Example: index2 = 128 with both parameters unchanged gives 128 | 2 | 16 = 146, so the
        // row is skipped when the composer is skipping. index2 = 0 gives 18, and the row always
        // draws.
        if ((bits and 0x2db) != 146 || !composer.skipping) {
            // index comes from a count of exercises.size, so it stays in range while the list is
            // unchanged.
            val exercise = exercises[index]
            var exerciseBits = bits and 0xe
            if ((exerciseBits and 0x70) == 0) {
                exerciseBits = exerciseBits or (if (composer.changed(exercise)) 32 else 16)
            }
            if ((exerciseBits and 0x2d1) != 144 || !composer.skipping) {
                // The " | " separator is added only when detail is non-blank. trim removes the
                // spaces left around an empty detail.
                val detail = exerciseDetailText(exercise, textProvider.regionalSettings)
                val subtitle =
                    String.format(
                        "%s " + (if (!detail.isBlank()) " | " else "") + " %s",
                        stringResource(
                            if (exercise.type == WorkoutItemType.EXERCISE) {
                                // A size of 0 also picks the singular label, because the test is
                                // <= 1. Any type other than EXERCISE uses the lap labels instead.
                                if (exercise.series.size <= 1) {
                                    R.string.txt_series_singular_label
                                } else {
                                    R.string.txt_series_plural_label
                                }
                            } else if (exercise.series.size <= 1) {
                                R.string.txt_lap_singular_label
                            } else {
                                R.string.txt_laps_label
                            },
                            exercise.series.size,
                        ),
                        detail,
                    ).trim()
                        .toString()
                // Selection is tested by equality with selectedExercise.value. A null thumbnail
                // falls back to a fixed placeholder image, and a null title becomes an empty
                // string.
                ExerciseItem(
                    Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                    ),
                    textProvider.colors.itemBackground(),
                    true,
                    true,
                    exercise == selectedExercise.value,
                    thumbnail =
                        exercise.imageThumbnail ?: "https://cdn.example/tasks/no-photo.jpg",
                    title = exercise.title.orEmpty(),
                    subtitle = subtitle,
                    onSecondaryAction = ExerciseItemSecondaryAction,
                    onClick = SelectExerciseAction(selectedExercise, exercise),
                    type = exercise.type,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
