/*
 * Loads the weight history on the IO dispatcher, stores it as the view model's weightUnits and
 * then asks the view model to chart one detail type. A failed request sets the chart state to null
 * instead. weightUnits is assigned before changeType is called.
 */
package healthtest.viewmodel

import android.content.Context
import apiresult.Result
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestWeigingHistory(
    private val viewModel: WeigingHistoryViewModel,
    private val typeIndex: Int?,
    private val context: Context
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getWeightHistory()
        }
        when (result) {
            is Result.Success -> {
                val weightFactorHistory = result.data.history
                viewModel.weightUnits = weightFactorHistory
                // typeIndex is an ordinal of WeightDataDetailsType. A null index falls back to
                // WEIGHT, and an index outside the enum's range throws an exception.
                viewModel.changeType(
                    typeIndex?.let { WeightDataDetailsType.values()[it] }
                        ?: WeightDataDetailsType.WEIGHT,
                    context
                )
            }

            is Result.Failure -> {
                viewModel.lineDataState.value = null
            }
        }
    }
}
