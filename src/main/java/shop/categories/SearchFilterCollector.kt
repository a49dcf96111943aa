package shop.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [FlowCollector] that filters the load states and only passes through the states where
 * the refresh load state is [LoadState.NotLoading], indicating that the loading process has completed
 * and the data in the shop is ready to be displayed.
 *
 * The `SearchFilterCollector` wraps another collector (the `downstream` collector) and only emits
 * states that the downstream collector should process.
 *
 * @param T The type of the value that will be emitted.
 * @param downStream The downstream collector to which the filtered values will be passed.
 */
class SearchFilterCollector<T>(private val downStream: FlowCollector<T>) : FlowCollector<T> {

    /**
     * States that are Loading or Error are dropped silently.
     */
    override suspend fun emit(value: T) {
        // The cast to CombinedLoadStates is unchecked. Any other T throws a ClassCastException
        // here.
        if ((value as CombinedLoadStates).refresh is LoadState.NotLoading) {
            downStream.emit(value)
        }
    }
}
