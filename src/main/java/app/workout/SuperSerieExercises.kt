/*
 * Composable that lays out each exercise of a super-series as an ExerciseCard followed by a
 * divider. Each card gets a thumbnail with a fixed fallback URL, a title, a description built from
 * the regional settings and an optional platform icon. A card has two click callbacks:
 * SuperSerieItemClick for the card body and ExerciseDetailClick for the execute action. Whether
 * selection is null decides both what each card displays and which handler a tap on the card body
 * reaches.
 */
package app.workout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout2.WorkoutEvent
import app.workout.ui2.ExerciseCard
import formatting.descriptionText
import app.ui.Divider
import workout.viewmodels.ActionsInWorkout

class SuperSerieExercises(
    private val workoutItem: WorkoutItem,
    private val settings: RegionalConfigurationDataSettings,
    private val selection: ActionsInWorkout?,
    private val color: Long,
    private val onSuperSerieClick: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val onItemClick: (WorkoutItem) -> Unit,
    private val onExerciseClick: (WorkoutEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // workoutItem must be a WorkoutSuperSerieItem; any other WorkoutItem type throws
        // ClassCastException here.
        val superSerie = workoutItem as WorkoutSuperSerieItem
        // Cards appear in list order, and an empty exercise list composes nothing.
        superSerie.exercises.forEach { exercise ->
            val imageUrl = exercise.imageThumbnail
                ?: "https://images.example/tasks/no-photo.jpg"
            // A missing title is shown as an empty string instead of failing.
            val title = exercise.title ?: ""
            val description = exercise.descriptionText(settings)
            // A non-null selection turns on both the selected info and the image on every card;
            // SuperSerieItemClick uses the same null check to route taps.
            val showSelectedInfo = selection != null
            val state = exercise.state
            // The resource id is kept as a string and converted with toInt() before loading; a
            // null value leaves the card without a type icon.
            val resourceImage = exercise.idWorkoutPlatform.resourceImage?.let { painterResource(it.toInt()) }

            ExerciseCard(
                color = color,
                imageUrl = imageUrl,
                title = title,
                description = description,
                isDisplay = showSelectedInfo,
                isDisplayImage = showSelectedInfo,
                isDisplayDescriptionByPosition = false,
                isDisplayDescriptionOfExecute = false,
                state = state,
                resourceTypeIcon = resourceImage,
                onClickItem = SuperSerieItemClick(
                    selection = selection,
                    onSuperSerieClick = onSuperSerieClick,
                    exercise = exercise,
                    workoutItem = workoutItem,
                    onItemClick = onItemClick,
                ),
                onClickItemExecute = ExerciseDetailClick(
                    onExerciseClick = onExerciseClick,
                    workoutItem = workoutItem,
                    exercise = exercise,
                ),
            )
            // A divider follows every card, including the last one.
            Divider()
        }
    }
}
