/*
 * Renders one self-assigned routine, selected by index, as a full-width photo card inside a lazy
 * list. The image model is built from the routine and username. A click passes the routine to
 * onRoutineSelected, and the overlay draws the routine title.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import au.UrlBuilder
import la.DimenResources
import app.galvetia.ui.PhotoCard

@Composable
fun LazyItemScope.SelfAssignedRoutineItems(
    routines: List<SelfAssignedRoutine>,
    username: String?,
    onRoutineSelected: (SelfAssignedRoutine) -> Unit,
    showFavorites: Boolean,
    index: Int,
) {
    // The index must fall within routines; for example, index 3 with a list of three routines
    // throws IndexOutOfBoundsException.
    val routine = routines[index]
    // A null username is passed to the builder unchanged.
    val photoCardModel = UrlBuilder.buildRoutineUrl(routine, username)
    // The card's height comes from a dimension resource, while its padding is fixed at 16dp
    // horizontal and 8dp vertical.
    PhotoCard(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(DimenResources.dimension(R.dimen.height_card_self_training)),
        photoCardModel = photoCardModel,
        onClickCallback = RoutineIdClick(onRoutineSelected, routine),
        isBackgroundFilled = true,
        overlayView = { SelfAssignedRoutineTitle(routine, !showFavorites)() }
    )
}
