/*
 * Fills a lazy list with one entry per string in items, using null keys and a content type from
 * IndexedItemMapper2 over items with NullReturningMapper. FilterItemsContent draws each entry; it
 * receives the list twice along with the search text, the expanded state and the volume-selection
 * callback.
 */
package app.workout.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlin.jvm.internal.Lambda

class VolumeList(
    private val searchText: MutableState<String?>,
    private val expandedState: MutableState<Boolean>,
    private val items: List<String>,
    private val onVolumeSelected: (WorkoutVolumenType) -> Unit,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            items.size,
            null,
            IndexedItemMapper2(items, NullReturningMapper),
            FilterItemsContent(items, onVolumeSelected, items, searchText, expandedState)
        )
    }
}
