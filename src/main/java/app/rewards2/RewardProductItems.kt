/*
 * Turns a RewardRedeemProduct into the texts shown on a RewardProductCard and wraps the tap in a
 * RewardProductAction.
 */
package app.rewards2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import components.RewardProductCard

/**
 * One product card of the rewards to redeem; a tap reports the product and the member's points to
 * the redeem handler.
 */
@Composable
fun RewardProductItems(
    product: RewardRedeemProduct,
    points: Int,
    color: Color,
    onRedeemClick: (RewardRedeemProduct, Int) -> Unit,
) {
    // The card's points text shows the product's cost, while the click passes the separate points
    // argument.
    RewardProductCard(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.margin_general_medium),
            vertical = dimensionResource(R.dimen.margin_general_low)
        ),
        title = product.title,
        points = stringResource(R.string.txt_points_count, product.points),
        units = if (product.units > 0) {
            // Any units above zero show the count; for example, units = 3 fills
            // txt_units_available with 3.
            stringResource(R.string.txt_units_available, product.units)
        } else {
            // Zero or negative units land here and show the sold-out text instead of a count.
            stringResource(R.string.txt_sold_out_units)
        },
        actionText = stringResource(R.string.txt_show_details),
        color = color,
        photo = product.photo,
        onClick = RewardProductAction(onRedeemClick, product, points),
    )
}
