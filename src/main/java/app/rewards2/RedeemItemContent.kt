/*
 * Renders one entry of a lazy list of redeemable items. It takes the item at the given position
 * and passes it to RedeemViewCard, together with the shared name, time zone, color, click handler
 * and a fixed-size modifier.
 */
package app.rewards2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData

@Composable
fun LazyItemScope.RedeemItemContent(
    items: List<RedeemViewData>,
    name: String,
    timeZone: TimeZoneData,
    color: Color,
    onClick: (RedeemViewData) -> Unit,
    index: Int
) {
    // An index outside items throws IndexOutOfBoundsException, so the caller must pass a position
    // that exists in the list.
    val itemData = items[index]
    // The width is applied before the padding, so the card's outer width stays 300 dp and its
    // content gets 292 dp (300 minus 4 dp on each side).
    val modifierFromApp = Modifier.width(300.dp).padding(horizontal = 4.dp)
    RedeemViewCard(
        itemData,
        name,
        timeZone,
        modifierFromApp,
        color,
        onClick
    )
}
