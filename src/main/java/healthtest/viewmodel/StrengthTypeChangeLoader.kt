/*
 * Rebuilds the strength screen for another muscle group from items already in memory, without
 * fetching anything. It reuses the current itemsByCategory keys as labels and sorts the given
 * items newest first for both the list and the chart. It then builds the chart on the calling
 * scope's context and publishes the result with testType as the current test.
 */
package healthtest.viewmodel

import android.content.Context
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StrengthTypeChangeLoader(
    private val testType: String,
    private val viewModel: StrengthTestViewModel,
    private val data: ArrayList<StrengthTestDataItem>,
    private val context: Context
) {

    suspend fun load(scope: CoroutineScope) {
        // The labels come from the map filled by StrengthDataRequest, so that load must run first;
        // otherwise this list is empty.
        val labels = viewModel.itemsByCategory.keys.toList()
        val items = arrayListOf<StrengthTestDataItem>()
        items.addAll(data.sortedWith(ChangeTypeListComparator()))

        val dataForChart = data.sortedWith(ChangeTypeChartComparator())
        val chart = withContext(scope.coroutineContext) {
            StrengthLineChartBuilder(
                dataForChart,
                viewModel,
                context
            ).build()
        }
        viewModel.resultLiveData.setValue(
            StrengthTestCompleteData(
                testType,
                labels,
                items,
                chart
            )
        )
    }

    class ChangeTypeListComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o2.dateTest, o1.dateTest)
        }
    }

    class ChangeTypeChartComparator : Comparator<StrengthTestDataItem> {
        override fun compare(o1: StrengthTestDataItem, o2: StrengthTestDataItem): Int {
            return compareValues(o2.dateTest, o1.dateTest)
        }
    }
}
