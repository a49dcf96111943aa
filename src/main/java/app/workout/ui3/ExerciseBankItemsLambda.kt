/*
 * Draws one row of a lazy list of exercise-bank items. invoke looks the item up by index, picks
 * its image and works out whether it is among the selected items. It then draws a PhotoCard whose
 * click goes to onItemClick and whose inner content ExerciseBankItemLambda builds from the same
 * selection data.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.PhotoCard
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import utils.ExerciseType

class ExerciseBankItemsLambda(
    @JvmField val items: List<ExerciseBankItem>,
    @JvmField val selectedFilter: ExerciseType?,
    @JvmField val selectedItems: List<ExerciseBankItem>,
    @JvmField val onItemClick: (ExerciseBankItem) -> Unit,
    val cardColor: Color,
    @JvmField val onSelectItem: (Pair<Boolean, ExerciseBankItem>) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = this.items[index]
        // Uses the secondary image and falls back to the main image's url only when the secondary
        // lookup gives null.
        val url = item.imageSecondary?.url ?: item.image.url
        var isSelected = false
        // Selection is only shown while a selection state is present
        if (this.selectedFilter != null) {
            // Matching is by id, not by object identity, so an equal copy in selectedItems still
            // counts. The loop runs to the end, which leaves the result unchanged. Example:
            // selected ids [3, 7] and item id 7 give true.
            for (e in this.selectedItems) {
                isSelected = isSelected || e.id == item.id
            }
        }
        PhotoCard(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.height_card_self_training)),
            url,
            ExerciseBankItemClick(this.onItemClick, item),
            isSelected,
            true,
        ) {
            ExerciseBankItemLambda(
                item,
                this.selectedItems,
                this.selectedFilter,
                this.selectedItems.isNotEmpty(),
                this.selectedItems.firstOrNull()?.id ?: -1,
                this.cardColor,
                this.onSelectItem,
            )()
        }
    }
}
