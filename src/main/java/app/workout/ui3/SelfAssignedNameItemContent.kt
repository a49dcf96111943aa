/*
 * Draws a list item's name and its isFavorite flag with TitleWithFavorite, with no option to hide
 * the mark.
 */
package app.workout.ui3

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import kotlin.jvm.internal.Lambda
import app.galvetia.ui.TitleWithFavorite

internal class SelfAssignedNameItemContent(
    private val item: SelfAssignedListItem,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        index: Int,
    ) {
        // The title is skipped only when index masked with 0xb equals 2 and the composer is
        // skipping.
        if ((index and 0xb) != 2 || composer.skipping.not()) {
            TitleWithFavorite(
                item.name,
                item.isFavorite,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
