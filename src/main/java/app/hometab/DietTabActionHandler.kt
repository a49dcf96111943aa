/*
 * Routes a diet choice from the today tab: CHALLENGE_INFO and TRACKING both open the diet view
 * with tabDiet, while MAIN scrolls to contact and ignores tabDiet.
 */
package app.hometab

import app.diary.legacy.DietChoice
import app.navigation.NavAction
import com.zalnerix.common.entities.api.diet.DietViewData

internal class DietTabActionHandler(
    private val onAction: (NavAction) -> Unit,
) : Function2<DietChoice, DietViewData, Unit> {
    override fun invoke(
        dietNavActionInTodayTab: DietChoice,
        tabDiet: DietViewData,
    ) {

        when (dietNavActionInTodayTab) {
            DietChoice.CHALLENGE_INFO,
            DietChoice.TRACKING -> onAction(NavAction.ViewDiet(tabDiet))
            DietChoice.MAIN -> onAction(NavAction.ScrollToContact)
        }
    }
}
