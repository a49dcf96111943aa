/*
 * Handles a click on a weighing item by id. It looks up the weighing, holds it briefly in shared
 * Compose state, and passes it with both callbacks to dispatchWeightClick.
 */
package app.weight2

import app.weight.WeighingHistoryViewModel
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import androidx.compose.runtime.MutableState

class WeightItemClickHandler(
	private val viewModel: WeighingHistoryViewModel,
	private val onIdChanged: (String) -> Unit,
	private val onWeightSelected: (WeightUnitData, Boolean) -> Unit,
	private val selectedWeight: MutableState<WeightUnitData?>
) : (String) -> Unit {
	override fun invoke(idItemWeight: String) {
		// The lookup result may be null, and it is passed on as-is.
		selectedWeight.value = viewModel.findWeighingById(idItemWeight)
		dispatchWeightClick(selectedWeight.value, onIdChanged, onWeightSelected)

		// Cleared right after dispatch, so the state holds a selection only during this call.
		selectedWeight.value = null
	}
}
