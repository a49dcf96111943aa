/*
 * Renders the self-assigned item at a lazy-list index as a photo card. The card's width and height
 * come from dimension resources, so each card has the same size. Its title comes from
 * UrlBuilder.buildTitle with the item and the shared title string. Its body shows the item's name
 * and favorite flag, and clicking the card hands that item to onItemClick.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

class SelfAssignedListItems(
    private val items: List<SelfAssignedListItem>,
    private val title: String,
    private val onItemClick: (SelfAssignedListItem) -> Unit,
): LazyItemsContent {
    @Composable
    override fun LazyItemScope.invoke(i: Int) {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[i]
        val cardTitle = UrlBuilder.buildTitle(item, title)

        PhotoCard(
            modifier = Modifier
                .padding(4.dp)
                .width(dimensionResource(R.dimen.width_card_self_training_workout))
                .height(dimensionResource(R.dimen.height_card_self_training)),
            title = cardTitle,
            onClick = { onItemClick(item) },
            content = {
                TitleWithFavorite(
                    title = item.name,
                    favorite = item.isFavorite
                )
            }
        )
    }
}
