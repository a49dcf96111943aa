package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.workout.ui3.NullResultLambda
import app.config.SelectionState
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlin.jvm.internal.Lambda

/**
 * Lazy-list item content for one exercise-bank entry. It draws an image card whose inner content
 * shows selection and image-click handling.
 */
class ExerciseBankItemsLambda(
    @JvmField val items: List<ExerciseBankItem>,
    @JvmField val selectedFilter: SelectionState?,
    @JvmField val selectedItems: List<ExerciseBankItem>,
    @JvmField val onItemClick: (ExerciseBankItem) -> Unit,
    @JvmField val selectable: Boolean,
    @JvmField val columns: Int,
    @JvmField val cardColor: Long,
    @JvmField val index: Int,
    @JvmField val onImageClick: (ExerciseBankItem) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit>,
    Lambda<Unit>(4) {

    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val item = this.items[index]
        // The secondary image is used when it exists, otherwise the main image url.
        val url = item.imageSecondary?.url ?: item.image.url
        var isSelected = false
        // Selection is only shown while a selection state is present
        if (this.selectedFilter != null) {
            // An item counts as selected when any selected entry has the same id. Duplicate ids in
            // selectedItems change nothing. An empty list leaves the item unselected.
            for (e in this.selectedItems) {
                isSelected = isSelected || e.id == item.id
            }
        }
        NullResultLambda(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.height_card_self_training)),
            url,
            ExerciseBankItemClick(this.onItemClick, item),
            isSelected,
            true,
            composableLambda(
                composer,
                -1704071289,
                true,
                ExerciseBankItemLambda(
                    item,
                    this.selectedItems,
                    this.selectedFilter,
                    this.selectable,
                    this.columns,
                    this.cardColor,
                    this.index,
                    this.onImageClick,
                ),
            ),
        )
    }
}
