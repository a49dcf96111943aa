/*
 * Shows an exercise's name and type as a text row with 16dp padding inside a lazy list item.
 */
package app.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galvetia.ui.ItemTextRow
import app.workout.navigation.ExerciseForDetailExerciseScreen

internal class WorkoutHeaderLambda internal constructor(private val header: ExerciseForDetailExerciseScreen) {
	@Composable
	public fun LazyItemScope.invoke() {
		// Both fields are force-unwrapped, so a null name or type throws during composition.
		ItemTextRow(
	modifier = Modifier.padding(16.dp),
	title = header.name!!,
	subtitle = header.type!!
)
	}
}
