/*
 * Handles choosing a weighing by id by storing its unit data in shared state, then launching a
 * coroutine that passes sheetState and Expanded to w6_2.b.
 */
package app.weight2

import androidx.compose.runtime.MutableState
import app.weight.WeighingHistoryViewModel
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import f0.p3_2
import f0.q3_2
import f0.w6_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements (String) -> Unit, so an instance can be passed directly as a callback taking a
 * weighing id.
 */
class WeightUnitSelectedHandler(
    private val viewModel: WeighingHistoryViewModel,
    private val scope: CoroutineScope,
    private val unitState: MutableState<WeightUnitData?>,
    private val sheetState: p3_2
) : (String) -> Unit {
    override fun invoke(idItemWeight: String) {
        // Assigned synchronously before the coroutine launches.
        unitState.value = viewModel.findWeighingById(idItemWeight = idItemWeight)
        scope.launch {
            w6_2.b(sheetState, q3_2.Expanded)
        }
    }
}
