/*
 * Captures one section, its time range, the navigation callback and a header flag, so a
 * SectionItem call can be deferred and run later as a composable.
 */
package app.hometab

import app.navigation.NavAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import androidx.compose.runtime.Composable

public class HomeTabSectionLambda(
  public val section: HomeTabSection,
  public val startTimeMillis: Long,
  public val endTimeMillis: Long,
  public val onAction: (NavAction) -> Unit,
  public val showHeader: Boolean,
) : @Composable
() -> Unit {
  // The arguments are positional, so onAction must stay fourth and showHeader fifth to match
  // SectionItem.
  @Composable
  override fun invoke(): Unit = SectionItem(section, startTimeMillis, endTimeMillis,
      onAction, showHeader)
}
