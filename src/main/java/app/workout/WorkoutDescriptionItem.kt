/*
 * Feeds an exercise's title and text into the shared description component, passing null as the
 * second argument of both DescriptionTitle and DescriptionText.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.workout.navigation.ExerciseForDetailExerciseScreen
import app.ui.DescriptionComponent
import app.ui.DescriptionConfig
import app.ui.DescriptionText
import app.ui.DescriptionTitle

@Composable
fun LazyItemScope.WorkoutDescriptionItem(description: ExerciseForDetailExerciseScreen) {
    DescriptionComponent(
        DescriptionConfig(
            DescriptionTitle(description.title, null),
            DescriptionText(description.text, null),
        ),
    )
}
