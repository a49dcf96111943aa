/*
 * Composable lambda that renders SelfAssignedList with its stored title, subtitle, items and click
 * handler. Neither of the two invoke arguments is read.
 */
package app.workout.ui3

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

private class SelfAssignedListContent(
  private val title: String,
  private val subtitle: String,
  private val items: List<SelfAssignedListItem>,
  private val onItemClick: (SelfAssignedListItem) -> Unit
) : @Composable (Any?, Int) -> Unit {
  @Composable
  override fun invoke(composer: Any?, changed: Int) {
    SelfAssignedList(title, subtitle, items, onItemClick)
  }
}
