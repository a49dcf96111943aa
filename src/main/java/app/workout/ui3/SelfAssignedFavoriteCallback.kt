/*
 * Forwards a self-assigned workout's id and current isFavorite flag to onFavoriteChanged, always
 * with false as the third argument.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import kotlin.jvm.internal.Lambda

internal class SelfAssignedFavoriteCallback(
    private val onFavoriteChanged: (String, Boolean, Boolean) -> Unit,
) : Lambda<Unit>(1),
    Function1<SelfAssignedListItem, Unit> {
    override fun invoke(item: SelfAssignedListItem) {
        // The cast throws for any item that is not a SelfAssignedWorkout.
        item as SelfAssignedWorkout
        onFavoriteChanged(
            item.id,
            item.isFavorite,
            false,
        )
    }
}
