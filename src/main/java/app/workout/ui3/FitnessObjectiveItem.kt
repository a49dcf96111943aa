/*
 * Renders one row of a lazy list of fitness objectives, chosen by index: a toggle indented 32 dp,
 * then a divider inset 16 dp. The toggle shows as selected when the objective's id is among the
 * filter config's selected objective ids. Toggle events go to ObjectiveToggleHandler, which wraps
 * onToggle.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective

private class FitnessObjectiveItem(
  private val objectives: List<FitnessObjective>,
  private val filterConfig: FilterConfigData,
  private val color: Color,
  private val onToggle: (Int, Boolean) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // The index must be within objectives, or the list lookup throws.
    val objective = objectives[index]
    SingleToggle(
      modifier = Modifier.padding(start = 32.dp),
      name = objective.name ?: "",
      id = objective.id,
      selected = filterConfig.filterSelected.objectiveRoutineSelected.any {
        it == objective.id
      },
      color = color,
      onToggle = remember(onToggle) { ObjectiveToggleHandler(onToggle) }
    )
    ListDivider(
      modifier = Modifier.padding(horizontal = 16.dp)
    )
  }
}
