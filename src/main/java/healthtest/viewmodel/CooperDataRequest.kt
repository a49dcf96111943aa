/*
 * Fetches the logged-in user's Cooper test data on the IO dispatcher, builds a line chart from it
 * back on the calling scope's context, and posts both as one CooperTestCompleteData to the view
 * model's result. A failed fetch posts null instead.
 */
package healthtest.viewmodel

import android.content.Context
import apiresult.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CooperDataRequest(
    private val viewModel: CooperTestViewModel,
    private val context: Context
) {

    suspend fun load(scope: CoroutineScope) {
        when (val result = withContext(Dispatchers.IO) { CooperResultFetcher(viewModel).fetch() }) {
            is Result.Success -> {
                val data = result.data

                // Switches back to the launching scope's context, so the chart build and the
                // setValue that follows run there rather than on IO.
                val chart = withContext(scope.coroutineContext) {
                    CooperLineChartBuilder(
                        data,
                        viewModel,
                        context
                    ).build()
                }
                viewModel.result.setValue(
                    CooperTestCompleteData(
                        data,
                        chart
                    )
                )

            }

            is Result.Failure -> viewModel.result.value = null
        }
    }

    class CooperResultFetcher(private val viewModel: CooperTestViewModel) {
        suspend fun fetch() =
            viewModel.healthTestRepository.getCooperTest(viewModel.loginRepository.getIdUser())
    }
}
