package app.workout

import androidx.compose.runtime.Composable
import app.workout.ui3.serieSummary
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

/** The load of an exercise's first serie ("12 reps · 40 kg"); blank for an exercise with none. */
@Composable
internal fun exerciseMeasureText(item: WorkoutItem, settings: RegionalConfigurationDataSettings?): String =
    (item as? WorkoutExerciseItem)?.series?.firstOrNull()?.let { serieSummary(it) }.orEmpty()
