/*
 * Holds two lazy list section headers, one for workout types and one for fitness goals. Each
 * lambda is created once in the object, so the same instance is returned every time it is read.
 * Both headers share one layout: a title padded 16 dp at the start, 24 dp above and 8 dp below,
 * then a divider inset 16 dp on each side.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

object WorkoutSectionTitles {

  val workoutTypeSection: @Composable LazyItemScope.() -> Unit = {
    WorkoutTypeItem()
  }

  val fitnessGoalSection: @Composable LazyItemScope.() -> Unit = {
    FitnessGoalItem()
  }

  /**
   * The padding and divider here match FitnessGoalItem, and changing only one would misalign the
   * two headers.
   */
  @Composable
  private fun WorkoutTypeItem() {
    Text(
      text = stringResource(R.string.txt_workouts_type),
      style = sectionTitleTextStyle(),
      modifier = Modifier.padding(
        start = 16.dp,
        top = 24.dp,
        bottom = 8.dp
      )
    )
    ListDivider(modifier = Modifier.padding(horizontal = 16.dp))
  }

  @Composable
  private fun FitnessGoalItem() {
    Text(
      text = stringResource(R.string.txt_fitness_goal),
      style = sectionTitleTextStyle(),
      modifier = Modifier.padding(
        start = 16.dp,
        top = 24.dp,
        bottom = 8.dp
      )
    )
    ListDivider(modifier = Modifier.padding(horizontal = 16.dp))
  }
}
