package shop.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A wrapper class that collects data from an upstream [Flow] and only passes on the emitted values
 * if the load state of the `refresh` operation is [LoadState.NotLoading].
 *
 * @param upStream The upstream flow from which data will be collected
 */
class SearchFlowCollector(private val upStream: Flow<CombinedLoadStates>) : Flow<CombinedLoadStates> {
    /**
     * The filtering is applied for each collector, and the upstream is collected anew every time
     * this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upStream.collect(SearchFilterCollector(collector))
    }
}
