/*
 * Prepares the one line that a reorder row shows under an exercise's title.
 */
package workout.format

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/** What a reorder row shows under an exercise's title: its muscle group. */
class ExerciseSettings(exercise: WorkoutExerciseItem, @Suppress("UNUSED_PARAMETER") settings: RegionalConfigurationDataSettings) {
    /**
     * A null muscle group becomes empty text, which ReorderRow then leaves out as a blank
     * subtitle.
     */
    val text: String = exercise.muscleGroup.orEmpty()
}
