/*
 * Renders one lazy-list item holding an assistant card that opens the induction assistant. It then
 * adds a fallback diary section only when the customization's sections contain no DIARY entry. The
 * time range and onAction pass straight through to SectionItem.
 */
package app.hometab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.assistant.AssistantCard
import app.navigation.NavAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection

public class DiarySectionLambda(
  public val onAction: (NavAction) -> Unit,
  public val columns: Int,
  public val customization: HomeTabCustomization,
  public val startTimeMillis: Long,
  public val endTimeMillis: Long,
) : @Composable
LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    // Keying remember on onAction reuses one click handler across recompositions and builds a new
    // one only when onAction changes.
    AssistantCard(remember(onAction) { OpenInductionAssistantActionLambda(onAction) })
    // Adds a diary section when the customization has none.
    if (!customization.sections.any { it.type == HomeTabCustomizationType.DIARY }) {
      // The section is built here rather than taken from customization.sections, and it is always
      // shown with its header.
      SectionItem(section = HomeTabSection(HomeTabCustomizationType.DIARY, -1, true),
          startTimeMillis = startTimeMillis, endTimeMillis = endTimeMillis, showHeader
          = true, onAction = onAction)
    }
  }
}
