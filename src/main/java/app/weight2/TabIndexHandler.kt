/*
 * Records the chosen tab index in shared state, then passes that same index to the view model's
 * changeType.
 */
package app.weight2

import androidx.compose.runtime.MutableState
import app.weight.WeighingHistoryViewModel

class TabIndexHandler(
    private val viewModel: WeighingHistoryViewModel,
    private val selectedTab: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTab.value = index
        viewModel.changeType(selectedTab.value)
    }
}
