/*
 * Draws a lazy-list section title from a fitness objective entry.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

@Composable
fun LazyItemScope.FitnessObjectiveHeader(
    objectiveMap: Map.Entry<FitnessObjective, ArrayList<SelfAssignedRoutine>>,
) {
    // Only the entry key's name is used.
    SectionTitle(objectiveMap.key.name)
}
