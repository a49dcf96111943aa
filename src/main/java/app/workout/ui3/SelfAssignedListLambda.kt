/*
 * Builds the content of an animated section as a column holding one PhotoCard per item, in list
 * order, so an empty list gives an empty column. Each card's title comes from
 * UrlBuilder.displayName with the current query. Its click handler wraps the item together with
 * the favorite and delete callbacks, and its body renders the item's title and favorite mark.
 */
package app.workout.ui3

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

class SelfAssignedListLambda(
    private val items: List<SelfAssignedListItem>,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    private val onFavorite: Function2<String?, Boolean, Unit>,
    private val onDelete: Function2<String?, Boolean, Unit>,
    private val showFavorite: Boolean,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        Column(modifier = Modifier.padding(end = 8.dp)) {
            items.forEach { item ->
                val title = UrlBuilder.displayName(item, query)
                PhotoCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.height_card_self_training)),
                    title = title,
                    onClick = SelfAssignedCardClickLambda(item, onFavorite, onDelete),
                    enabled = true,
                    content = SelfAssignedItemLambda(item, !showFavorite),
                )
            }
        }
    }
}
