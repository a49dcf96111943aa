/*
 * Turns a tab index into the selected TabsWeightType by writing it to a shared MutableState, so
 * composables reading that state recompose with the new tab; being an (Int) -> Unit, an instance
 * can be passed as any index callback.
 */
package app.weight2

import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import androidx.compose.runtime.MutableState

class TabSelectionHandler(
	private val selectedTab: MutableState<TabsWeightType>
) : (Int) -> Unit {
	/**
	 * The index must be within TabsWeightType.values(). An index out of that range throws
	 * IndexOutOfBoundsException.
	 */
	override fun invoke(index: Int) {
		selectedTab.value = TabsWeightType.values()[index]
	}
}
