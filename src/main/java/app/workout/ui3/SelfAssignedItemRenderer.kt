package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.galvetia.ui.PhotoCard
import app.url.buildImageUrl
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

/**
 * Renders the card of the self-assigned workout at the given list index.
 */
class SelfAssignedItemRenderer(
    private val workouts: List<SelfAssignedWorkout>,
    private val subtitle: String,
    private val onRoutineClick: Function3<*, *, *, *>,
    private val isSelectable: Boolean
) : @Composable
/**
 * This is used as an indexed item lambda for a lazy list; the index must be within workouts'
 * bounds.
 */
LazyItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An out-of-range index throws IndexOutOfBoundsException while composing.
        val item: SelfAssignedWorkout = workouts[index]
        // isLoading is always false here. The click wraps the untyped three-argument callback
        // together with this item, so the callback knows which workout was tapped.
        PhotoCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth().height(height = dimensionResource(R.dimen.height_card_self_training)),
            image = buildImageUrl(item, subtitle),
            onClick = FavoriteToggleAction3(this.onRoutineClick, item),
            isLoading = false,
            content = SelfAssignedNameContent(item, isSelectable)
        )
    }
}
