/*
 * Routes a DietChoice to an action on the host MainDiaryFragment. Resume and not-found both
 * navigate with ActionMainDiaryToNavToDiet carrying the optional dietViewData. Contact instead
 * sends the SCROLL_TO_CONTACT intent through sendBroadcast on s1().
 */
package app.diary.nav

import android.content.Intent
import app.diary.legacy.DietChoice
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.diary.ui.MainDiaryFragment

internal class DietNavActionHandler(
    private val fragment: MainDiaryFragment
) : Function2<DietChoice, DietViewData?, Unit> {

    override fun invoke(dietNavActionInTodayTab: DietChoice, dietViewData: DietViewData?) {
        when(dietNavActionInTodayTab) {
            DietChoice.DIET_RESUME, DietChoice.DIET_NOT_FOUND -> {
                handleDietResumeAction(dietViewData)
            }
            DietChoice.DIET_CONTACT -> {
                fragment.s1().sendBroadcast(Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"))
            }
        }
    }

    private fun handleDietResumeAction(dietViewData: DietViewData?) {
        val navController = fragment.navController
        val action = ActionMainDiaryToNavToDiet(dietViewData)
        val destination = navController.e()
        // Navigation runs only when h on the current destination returns non-null for the action's
        // id. With no current destination, nothing happens.
        if (destination?.h(action.b()) != null) {
            navController.k(action)
        }
    }

}
