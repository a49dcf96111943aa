/*
 * Builds the lazy-list item for a selected workout entry: a bold label, a spacer, then an exercise
 * row. The row's summary joins a series or lap count with the measurement-or-repetitions text
 * formatted using the regional settings. A fallback image and an empty title are used when the
 * item lacks them. The row is not clickable and has favouriting turned off.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import app.workout.ui2.ExerciseItem
import formatting.measurableOrReps
import utils.labelTextStyle

/**
 * Returns the composable content lambda instead of emitting UI directly, so the caller can hand it
 * to a lazy list as an item.
 */
internal fun WorkoutExerciseItemContent(
    item: WorkoutExerciseItem,
    owner: SettingsRepository
): @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(
            text = stringResource(R.string.txt_exercise_selected_label),
            fontWeight = FontWeight.Bold,
            style = labelTextStyle()
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Measurement or repetitions summary, shown after the series/laps count
        val measurable = item.measurableOrReps(owner.getRegionalSettings())
        // Summary is "%s  |  %s" when the measurement text is non-blank; otherwise the separator
        // is empty and trim() drops the trailing spaces. For example, 3 series and "10 reps" give
        // the plural label, then " | ", then "10 reps"; with a blank measurement only the plural
        // label remains.
        ExerciseItem(
            imageSize = owner.colors.primary(),
            enableFavourite = false,
            imageUrl = item.imageThumbnail
                ?: "https://images.example/tasks/no-photo.jpg",
            title = item.title ?: "",
            overview = String.format(
                "%s ${
                    if (measurable
                            .isNotBlank()
                    )
                        " | "
                    else ""
                } %s",
                if (item.type == WorkoutItemType.EXERCISE) {
                    // Sizes of 0 and 1 both take the singular label, and 2 or more take the
                    // plural; the count itself is passed as the format argument.
                    if (item.series.size <= 1) stringResource(
                        R.string.txt_series_singular_label,
                        item.series.size
                    ) else stringResource(
                        R.string.txt_series_plural_label,
                        item.series.size
                    )
                } else {
                    // Every type other than EXERCISE is counted in laps, using the same
                    // singular-for-0-or-1 rule.
                    if (item.series.size <= 1) stringResource(
                        R.string.txt_lap_singular_label,
                        item.series.size
                    ) else stringResource(
                        R.string.txt_laps_label,
                        item.series.size
                    )
                },
                measurable
            )
                .trim(),
            onClick = {},
            enableSelected = true,
            type = item.type
        )
    }
}
