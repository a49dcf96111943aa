/*
 * A click callback bound to one list item; each invoke passes that same item to onItemClick.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import kotlin.jvm.internal.Lambda

internal class SelfAssignedItemClickAction(
    private val onItemClick: (SelfAssignedListItem) -> Unit,
    private val item: SelfAssignedListItem,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        onItemClick(item)
    }
}
