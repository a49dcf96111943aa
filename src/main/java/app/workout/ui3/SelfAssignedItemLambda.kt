/*
 * Renders the card title for one self-assigned item; the favorite mark shows only when the item is
 * a favorite and readOnly is false.
 */
package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class SelfAssignedItemLambda(
    private val item: SelfAssignedListItem,
    private val readOnly: Boolean,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        SelfAssignedCardTitle(title = item.name, favorite = item.isFavorite && !readOnly)
    }
}
