/*
 * Lazy-list item that shows an exercise's media through ExercisePlayer, building the player config
 * from the exercise's own image and embedded video URLs.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.ui.ExercisePlayer
import app.ui.PlayerComponentConfig
import app.ui.PlayerPreviewImage
import app.ui.PlayerVideo

class ExerciseMedia(
    private val exercise: WorkoutExerciseItem,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only the custom URLs are filled from the exercise; both basic URLs are passed as null.
        ExercisePlayer(
            PlayerComponentConfig(
                image = PlayerPreviewImage(
                    urlCustom = exercise.image,
                    urlBasic = null,
                ),
                video = PlayerVideo(
                    urlCustom = exercise.videoEmbedded,
                    urlBasic = null,
                ),
            )
        )
    }
}
