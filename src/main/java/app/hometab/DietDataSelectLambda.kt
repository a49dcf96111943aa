/*
 * Maps a selected DietViewData to NavAction.ViewDiet and passes it to onAction once per call.
 */
package app.hometab

import app.navigation.NavAction
import com.zalnerix.common.entities.api.diet.DietViewData

public class DietDataSelectLambda(
  public val onAction: (NavAction) -> Unit,
) : (DietViewData) -> Unit {
  override fun invoke(dietData: DietViewData) = dietData.run { onAction(NavAction.ViewDiet(this)) }
}
