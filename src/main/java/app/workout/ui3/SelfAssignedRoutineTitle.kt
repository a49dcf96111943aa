package app.workout.ui3

import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import widgets.TitleWithFavorite

/**
 * Shows the routine name with the favorite indicator, unless [hideFavorite] is set.
 */
internal class SelfAssignedRoutineTitle(
    private val routine: SelfAssignedRoutine,
    private val hideFavorite: Boolean
) : @Composable () -> Unit {

    /**
     * The favorite mark shows only when the routine is a favorite and hiding is off.
     */
    @Composable
    override fun invoke() {
        TitleWithFavorite(
            routine.name,
            routine.isFavorite.and(hideFavorite.not())
        )
    }
}
