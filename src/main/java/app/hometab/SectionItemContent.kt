/*
 * Renders one home tab section per lazy list index by reading items[index] and picking the
 * composable for its HomeTabCustomizationType. Diet, training, body composition and diary sections
 * get onAction wrapped in small click handler objects. Rewards receives onAction directly, and any
 * other type draws nothing in its item. primaryColor and secondaryColor pass unchanged to every
 * section.
 */
package app.hometab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.navigation.NavAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection

/**
 * Typed as Function2<LazyItemScope, Int, Unit> to fit the itemContent slot of LazyListScope.items,
 * which calls it with the item scope and the index.
 */
internal class SectionItemContent(
    private val items: List<HomeTabSection>,
    private val onAction: (NavAction) -> Unit,
    private val primaryColor: Color,
    private val secondaryColor: Color,
) : Function2<LazyItemScope, Int, Unit> {
    @Composable
    override fun invoke(listScope: LazyItemScope, index: Int) {
        // The index stays below items.size only while the count given to items matches this list,
        // as it does in HomeTabsLazyList. Otherwise this get throws.
        val sectionTab = items[index]

        when (sectionTab.type) {
            HomeTabCustomizationType.DIET -> {
                // Each remember keyed on onAction builds its handler again only when a different
                // onAction arrives. Without remember, the section would get a new object on every
                // recomposition.
                val onDietCardClick = remember(onAction) { DietCardClick(onAction) }
                val onDietHeaderClick = remember(onAction) { DietHeaderClick(onAction) }
                val onDietItemClick = remember(onAction) { DietItemClick(onAction) }
                // The modifier parameter between the callbacks and the section keeps its default
                DietSection(
                    onDietCardClick,
                    onDietHeaderClick,
                    onDietItemClick,
                    section = sectionTab,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                )
            }

            // The training callbacks are passed by position after the section and the two colors,
            // so their order must match TrainingSection's parameters.
            HomeTabCustomizationType.TRAINING -> {
                val onTrainingItemClick = remember(onAction) { TrainingItemClick(onAction) }
                val onTrainingItemAction = remember(onAction) { TrainingItemAction(onAction) }
                val onTrainingCardClick = remember(onAction) { TrainingCardClick(onAction) }
                val onTrainingHeaderClick = remember(onAction) { TrainingHeaderClick(onAction) }
                TrainingSection(
                    sectionTab,
                    primaryColor,
                    secondaryColor,
                    onTrainingItemClick,
                    onTrainingItemAction,
                    onTrainingCardClick,
                    onTrainingHeaderClick,
                )
            }

            HomeTabCustomizationType.BODY_COMPOSITION -> {
                val onBodyCompositionCardClick = remember(onAction) { BodyCompositionCardClick(onAction) }
                // This body composition callback opens notifications through NotificationsClick.
                val onTrainingTabClick = remember(onAction) { NotificationsClick(onAction) }
                BodyCompositionSection(
                    sectionTab,
                    primaryColor,
                    secondaryColor,
                    onBodyCompositionCardClick,
                    onTrainingTabClick,
                )
            }

            HomeTabCustomizationType.REWARDS -> {
                RewardsSection(
                    sectionTab,
                    primaryColor,
                    secondaryColor,
                    onAction,
                )
            }

            // The four diary handlers (click, action, select, header) are also passed by position,
            // so swapping two arguments would bind a handler to the wrong slot.
            HomeTabCustomizationType.DIARY -> {
                val onDiaryItemClick = remember(onAction) { DiaryItemClick(onAction) }
                val onDiaryItemAction = remember(onAction) { DiaryItemAction(onAction) }
                val onDiaryItemSelect = remember(onAction) { DiaryItemSelect(onAction) }
                val onDiaryHeaderClick = remember(onAction) { DiaryHeaderClick(onAction) }
                DiaryActivitiesSection(
                    sectionTab,
                    primaryColor,
                    secondaryColor,
                    onDiaryItemClick,
                    onDiaryItemAction,
                    onDiaryItemSelect,
                    onDiaryHeaderClick,
                )
            }

            else -> {}
        }
    }
}
