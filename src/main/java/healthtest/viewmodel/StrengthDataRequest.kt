/*
 * Fetches the user's strength test items on the IO dispatcher and regroups them by muscle group
 * name into the view model's itemsByCategory map. The first group becomes the current test. Its
 * items are sorted newest first for the list, a chart is built from them on the calling scope's
 * context, and the group names become the labels. A failed fetch, or any exception while preparing
 * the first group, posts null.
 */
package healthtest.viewmodel

import android.content.Context
import apiresult.Result
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StrengthDataRequest(
    private val viewModel: StrengthTestViewModel,
    private val context: Context
) {

    suspend fun load(scope: CoroutineScope) {
        when (val result = withContext(Dispatchers.IO) { StrengthResultFetcher(viewModel).fetch() }) {
            is Result.Success -> {

                // The map is cleared first, so a repeated load does not append duplicates to
                // groups left over from an earlier one.
                viewModel.itemsByCategory.clear()
                val dataToAddInCategory = viewModel.itemsByCategory
                for (data in result.data) if (dataToAddInCategory.containsKey(data.muscleGroupName)) {
                    dataToAddInCategory[data.muscleGroupName]?.add(data)
                } else {
                    dataToAddInCategory[data.muscleGroupName] = arrayListOf(data)
                }

                try {
                    val labels = dataToAddInCategory.keys.toList()
                    // With an empty result, labels[0] throws; the catch below then posts null.
                    val data = dataToAddInCategory[labels[0]]!!

                    val currentTest = labels[0]

                    val items = arrayListOf<StrengthTestDataItem>()
                    items.addAll(data.sortedWith(StrengthListComparator()))

                    // The chart builder keeps the first four items of this newest-first list, so
                    // the chart shows the four latest tests, which it then reorders oldest first.
                    val dataForChart = data.sortedWith(StrengthChartComparator())
                    val chart = withContext(scope.coroutineContext) {
                        StrengthLineChartBuilder(
                            dataForChart,
                            viewModel,
                            context
                        ).build()
                    }
                    viewModel.resultLiveData.setValue(
                        StrengthTestCompleteData(
                            currentTest,
                            labels,
                            items,
                            chart
                        )
                    )
                } catch (e: Exception) {
                    viewModel.resultLiveData.setValue(null)
                }
            }

            is Result.Failure -> viewModel.resultLiveData.setValue(null)
        }
    }

    class StrengthListComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o2.dateTest, o1.dateTest)
        }
    }

    class StrengthChartComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o2.dateTest, o1.dateTest)
        }
    }

    class StrengthResultFetcher(private val viewModel: StrengthTestViewModel) {
        suspend fun fetch() =
            viewModel.healthTestRepository.getStrengthTest(viewModel.loginRepository.getIdUser())
    }

}
