/*
 * Fills a lazy list with one dropdown item per distance label. Picking an item reports the
 * matching SportDistanceType, stores the label as the selection and closes the menu by setting
 * expanded to false.
 */
package app.workout.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType
import kotlin.jvm.internal.Lambda

class DistanceListContent(
    val selectedDistance: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val distances: List<String>,
    val onSelectDistance: (SportDistanceType) -> Unit,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The label's index selects the enum constant. distances must therefore list its labels in
        // SportDistanceType declaration order, and an index past the last constant throws.
        lazyListScope.itemsIndexed(distances) { index, distanceText ->
            val onSelect = {
                onSelectDistance(SportDistanceType.values()[index])
                selectedDistance.value = distanceText
                expanded.value = false
            }
            DropdownMenuItem(
                onClick = onSelect,
            ) {
                Text(text = distanceText)
            }
        }
    }
}
