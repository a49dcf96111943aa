/*
 * Draws a workout's name with TitleWithFavorite. The favorite mark shows only when isFavorite is
 * true and isFavoriteHidden is false.
 */
package app.workout.ui3

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import kotlin.jvm.internal.Lambda
import app.galvetia.ui.TitleWithFavorite

internal class SelfAssignedNameContent(
    private val workout: SelfAssignedWorkout,
    private val isFavoriteHidden: Boolean,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        index: Int,
    ) {
        // Example: index 2 with a skipping composer skips the title, while index 0 or 3 draws it.
        if ((index and 0xb) != 2 || composer.skipping.not()) {
            TitleWithFavorite(
                workout.name,
                workout.isFavorite && isFavoriteHidden.not(),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
