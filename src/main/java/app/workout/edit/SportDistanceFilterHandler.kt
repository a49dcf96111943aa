/*
 * Takes an untyped Pair result and applies it to the event control state through
 * applyDistanceInput, using the distance type fixed at construction.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import app.workout.detailevent.EventItemControlUi
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType

class SportDistanceFilterHandler(
    private val distanceType: SportDistanceType,
    private val filterState: MutableState<EventItemControlUi>,
) : (Pair<*, *>) -> Unit {
    override fun invoke(result: Pair<*, *>) {
        // Builds on the current value, so earlier edits are kept.
        filterState.value = filterState.value.applyDistanceInput(result, distanceType)
    }
}
