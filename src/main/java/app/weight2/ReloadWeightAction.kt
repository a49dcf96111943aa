/*
 * Wraps a view-model save as a no-argument callback.
 */
package app.weight2

import androidx.lifecycle.viewModelScope
import app.weight.WeightClassicDetailViewModel
import kotlinx.coroutines.launch

class ReloadWeightAction(
	private val viewModel: WeightClassicDetailViewModel
) : () -> Unit {
	override fun invoke() {
		// Runs in viewModelScope, so the save is cancelled if the view model is cleared.
		viewModel.viewModelScope.launch {
			viewModel.saveBasculeData()
		}
	}
}
