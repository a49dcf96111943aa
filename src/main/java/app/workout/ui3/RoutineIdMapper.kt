package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

/**
 * Maps selected routine item to its ID and triggers a callback.
 */
class RoutineIdMapper(private val onRoutineIdSelected: (Int?) -> Unit) :
    (SelfAssignedListItem) -> Unit {
    /**
     * The cast throws ClassCastException for any item that is not a SelfAssignedRoutine. The
     * callback can still receive a null id.
     */
    override fun invoke(item: SelfAssignedListItem) {
        onRoutineIdSelected((item as SelfAssignedRoutine).id)
    }
}
