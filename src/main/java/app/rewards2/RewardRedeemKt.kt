/*
 * Lists the products a member can redeem with their current points. RewardRedeemScreen reads the
 * view model's state and primary colour and passes them to RedeemProductList. That list draws a
 * back header, then either a loading indicator or one row per product, then a footer. A redeem
 * click returns the product and an Int to the caller through onClickReward.
 */
package app.rewards2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import org.koin.androidx.compose.koinViewModel
import app.rewards.viewmodels.GetRedeemAvailableViewModel

@Composable
internal fun RewardRedeemScreen(
    viewModel: GetRedeemAvailableViewModel = koinViewModel(),
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit
) {
    val state = viewModel.state.collectAsState()
    val color = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val loading = state.value.loading
    val listRedeemAvailable = state.value.listRedeemAvailable
    val currentPoints = state.value.currentPoints
    RedeemProductList(
        loading,
        listRedeemAvailable,
        currentPoints,
        onBackClick = onBackScreen,
        onRedeemClick = onClickReward,
        color = color
    )

}

/**
 * The colour falls back to the corporate colour resource only when a caller leaves it out;
 * RewardRedeemScreen always supplies the configured primary colour.
 */
@Composable
fun RedeemProductList(
    loading: Boolean,
    products: List<RewardRedeemProduct>,
    points: Int,
    onBackClick: () -> Unit,
    onRedeemClick: (RewardRedeemProduct, Int) -> Unit,
    color: Color = colorResource(R.color.corporate_color)
) {
    LazyColumn {
        item {
            backHeader(onBackClick)
        }
        // Here loading replaces the product rows. There is no empty-list message, so an empty list
        // after loading shows only the header and footer.
        if (loading) {
            item {
                loadingIndicator(color = color)
            }
        } else {
            // Every row gets the same points value, so each item can compare its product against
            // the member's current balance.
            items(products.size) { index ->
                RewardProductItems(products[index], points, color, onRedeemClick)
            }
        }
        item {
            emptyFooter()
        }
    }
}
