/*
 * Lazy-list item that shows the title of an ExerciseForDetailExerciseScreen as padded text in the
 * default style.
 */
package app.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.navigation.ExerciseForDetailExerciseScreen
import theme.defaultTextStyle

class TitleText(
    private val text: ExerciseForDetailExerciseScreen,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null title is rendered as an empty string, so the row keeps its 16 dp padding.
        Text(
            text = text.title.orEmpty(),
            modifier = Modifier.padding(16.dp),
            style = defaultTextStyle(),
        )
    }
}
