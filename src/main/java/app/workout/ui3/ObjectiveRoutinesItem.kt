/*
 * Renders one lazy-list item for a fitness objective. SelfAssignedSection receives the objective's
 * name, the title, the routine list and a selection callback.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

internal class ObjectiveRoutinesItem(
    private val objectiveRoutines: Map.Entry<FitnessObjective, ArrayList<SelfAssignedRoutine>>,
    private val title: String,
    private val onIndexSelected: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val name =
            objectiveRoutines.key.name
        val value = objectiveRoutines.value
        // The wrapper is remembered with onIndexSelected as its key, so recompositions reuse one
        // lambda until a different callback is passed.
        val onSelected = remember(onIndexSelected) { { index: Int -> onIndexSelected(index) } }
        SelfAssignedSection(name, title, value, onSelected)
    }
}
