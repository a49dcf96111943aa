/*
 * Fills a LazyListScope with the home tab content in a fixed order: the header built by
 * TabCustomizationItem, then the DiarySection only when showTabCustomization is true, then one
 * item per entry of customization.sections, and finally the rewards home screen. Every item shares
 * the same onAction and colors, so navigation from any section goes through that single callback.
 */
package app.hometab

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import app.navigation.NavAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization

internal class HomeTabsLazyList(
    private val showTabCustomization: Boolean,
    private val customization: HomeTabCustomization,
    private val showCustomGymHeader: Boolean,
    private val showRemindersCard: Boolean,
    private val onAction: (NavAction) -> Unit,
    private val primaryColor: Color,
    private val secondaryColor: Color,
) {

    fun execute(listScope: LazyListScope) {
        listScope.item {
            TabCustomizationItem(
                showCustomGymHeader = showCustomGymHeader,
                showRemindersCard = showRemindersCard,
                onAction = onAction,
            )
        }

        if (showTabCustomization) {
            listScope.item {
                DiarySection(
                    onAction = onAction,
                    customization = customization,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                )
            }
        }

        // With key = null, items are keyed by position, so reordering sections does not keep item
        // state with its section. The content type lookup returns null for every section, the same
        // as the default.
        listScope.items(
            count = customization.sections.size,
            key = null,
            contentType = IndexedItemMapper(customization.sections, NoOpMapper),
            itemContent = SectionItemContent(
                items = customization.sections,
                onAction = onAction,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
            ),
        )

        listScope.item {
            HomeTabComposables.RewardsHomeScreen()
        }
    }
}
