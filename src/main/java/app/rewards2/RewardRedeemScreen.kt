/*
 * Renders a Compose screen where the user reviews a reward product and redeems it with points.
 * RewardRedeemScreen holds two remembered flags, one for the success dialog and one for the error
 * dialog, reads the colours from the view model's settings repository, and passes everything to
 * the stateless RewardRedeemContent. Pressing the bottom button calls the view model's
 * rewardsRedeem with the product's idRedeem. Its callback sets one of the two flags, which
 * recomposes the content and turns on the matching ResultDialog. Dismissing the success dialog
 * also navigates back, while dismissing the error dialog only hides it.
 */
package app.rewards2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import app.rewards.viewmodels.ShowRewardDetailsViewModel
import androidx.compose.ui.graphics.Color
import app.ui.Divider
import app.ui.EnabledState
import app.ui.StatefulTextButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import theme.bodyTextStyle
import theme.labelTextStyle
import theme.pointsTextStyle
import theme.titleTextStyle
import theme.unitsTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import org.koin.androidx.compose.koinViewModel

/**
 * Pantalla para canjear una recompensa.
 *
 * Permite al usuario ver los detalles del producto y confirmar la solicitud de canje.
 *
 * @param userPoints Puntos actuales del usuario.
 * @param product Producto seleccionado para canjear.
 * @param viewModel ViewModel para gestionar la p√°gina.
 * @param onBackClick Acci√≥n al volver atr√°s.
 */
@Composable
fun RewardRedeemScreen(
    userPoints: Int = 0,
    product: RewardRedeemProduct?,
    viewModel: ShowRewardDetailsViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // remember keeps both flags across recompositions. Both start false, so no dialog appears when
    // the screen first shows, and only the rewardsRedeem callback below ever sets them to true.
    val showSuccess = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    // Both colours are read on every composition, before the null check, so they are fetched even
    // when the screen goes straight back. They become the container and content colours of the
    // redeem button.
    val primary = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val secondary = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    // With no product there is nothing to display, so no content is composed and control returns
    // through onBackClick.
    if (product == null) {
        onBackClick()
    } else {
        // Inside this branch product is smart-cast to non-null. The two dismiss lambdas differ on
        // purpose: success clears its flag and leaves the screen, while error only clears its
        // flag, so the product stays on screen for another attempt.
        RewardRedeemContent(
            showSuccess = showSuccess.value,
            showError = showError.value,
            userPoints = userPoints,
            product = product,
            primaryColor = primary,
            secondaryColor = secondary,
            onBackClick = onBackClick,
            dismissSuccess = {
                showSuccess.value = false
                onBackClick()
            },
            dismissError = { showError.value = false },
            onRedeem = {
                val idRedeem = product.idRedeem
                viewModel.rewardsRedeem(idRedeem) { success ->
                    if (success) showSuccess.value = true
                    else showError.value = true
                }
            }
        )
    }
}

/**
 * Contenido principal de la pantalla de canje de recompensa.
 *
 * Muestra la imagen, detalles del producto, el estado de canje (√©xito, error) y el bot√≥n de canje.
 *
 * @param showSuccess Estado para mostrar el di√°logo de √©xito tras el canje.
 * @param showError Estado para mostrar el di√°logo de error si el canje falla.
 * @param userPoints Puntos actuales del usuario.
 * @param product Producto seleccionado para canjear.
 * @param primaryColor Color primario.
 * @param secondaryColor Color secundario.
 * @param onBackClick Callback para ejecutar al presionar el bot√≥n de retroceso.
 * @param dismissSuccess Callback para cerrar el di√°logo de √©xito.
 * @param dismissError Callback para cerrar el di√°logo de error.
 * @param onRedeem Callback para ejecutar cuando el usuario solicita el canje.
 */
@Composable
fun RewardRedeemContent(
    showSuccess: Boolean,
    showError: Boolean,
    userPoints: Int,
    product: RewardRedeemProduct,
    primaryColor: Color,
    secondaryColor: Color,
    onBackClick: () -> Unit,
    dismissSuccess: () -> Unit,
    dismissError: () -> Unit,
    onRedeem: () -> Unit
) {
    // The redeem button sits in the Scaffold's bottom bar, so it stays fixed while the column
    // scrolls. The padding the Scaffold supplies is applied to the column so content is not laid
    // out under the bar.
    Scaffold(
        bottomBar = {
            val points = product.points
            val units = product.units
            // The button is only enabled when there is stock and the user has enough points
            val (enabled, buttonText) = if (units <= 0) {
                // Stock is checked before points, so a sold-out product disables the button but
                // keeps the request label. For example, with units 0, points 100 and userPoints
                // 500, the button is disabled and reads as a request, not as a lack of points.
                false to stringResource(R.string.txt_request_rewards)
            } else if (userPoints >= points) {
                // The comparison is >=, so an exact balance is enough. For example, with units 3,
                // points 200 and userPoints 200, the button is enabled.
                true to stringResource(R.string.txt_request_rewards)
            } else {
                // This is reached only with stock but too few points. For example, with units 3,
                // points 200 and userPoints 150, the button is disabled and its text explains the
                // shortfall.
                false to stringResource(R.string.txt_dont_have_enought_points)
            }
            StatefulTextButton(
                textButton = buttonText,
                state = if (enabled) EnabledState.ENABLED else EnabledState.DISABLED,
                onClickButton = onRedeem,
                containerColor = primaryColor,
                contentColor = secondaryColor
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // The toolbar's back action uses the same onBackClick as the screen, so both exits
            // behave alike.
            val toolbarConfig = ToolbarConfig(
                titleText = stringResource(R.string.txt_rewards_label),
                isBack = true, onClickBack = onBackClick,
                colorComponent = colorResource(R.color.white)
            )
            TopAppBarView.show(toolbarConfig)

            Divider()

            // Aqu√≠ colocamos AsyncImage de Coil con la url photo
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(product.photo).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(192.dp),
                contentScale = ContentScale.Crop
            )

            // SpaceBetween pushes the points cost to the start edge and the stock text to the end
            // edge of one line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.txt_points_count, product.points), style = pointsTextStyle())
                Text(
                    text = if (product.units > 0) {
                        // Any positive count is shown as a number. Zero or a negative value falls
                        // to the sold-out text, matching the button's units <= 0 rule.
                        stringResource(R.string.txt_units_available, product.units)
                    } else {
                        stringResource(R.string.txt_sold_out_units)
                    },
                    style = unitsTextStyle()
                )
            }
            Text(
                text = product.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                style = titleTextStyle()
            )
            // The fixed 45 dp top padding separates the description heading from the title above
            // it. Only the side paddings come from dimension resources.
            Text(
                text = stringResource(R.string.txt_description),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = 45.dp,
                    end = dimensionResource(R.dimen.margin_general_medium)
                ),
                style = labelTextStyle()
            )
            // This divider sits under the description label, with 8 dp above it and 16 dp below
            // before the body text.
            Divider(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = 8.dp,
                    end = dimensionResource(R.dimen.margin_general_medium),
                    bottom = 16.dp
                ),
                width = 1f
            )
            // The description is shown in full without a line limit, so its length decides how far
            // the column scrolls.
            Text(
                text = product.description,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    end = dimensionResource(R.dimen.margin_general_medium)
                ),
                style = bodyTextStyle()
            )

            // The scrollable column ends with 150 dp of blank space after the description.
            Spacer(modifier = Modifier.height(150.dp))

            // Both dialogs are composed on every pass, and only their visible argument changes.
            // This one follows showSuccess, and its single button runs dismissSuccess, which
            // clears the flag and then leaves the screen.
            ResultDialog.show(
                visible = showSuccess,
                config = DialogScreenConfig(
                    title = stringResource(R.string.txt_congratulations),
                    subtitle = stringResource(R.string.txt_requested_reward_label),
                    descriptionText = stringResource(R.string.txt_requested_reward_msg),
                    textButton1 = stringResource(R.string.btn_txt_it_is_understood),
                    onClickButton1 = dismissSuccess
                ),
                type = LevelResultScreen.SUCCESS
            )
            // This dialog follows showError. Its button runs dismissError, which only clears the
            // flag, so the screen stays open and the redeem button can be pressed again to repeat
            // the request.
            ResultDialog.show(
                visible = showError,
                config = DialogScreenConfig(
                    title = "",
                    subtitle = stringResource(R.string.txt_weigh_error_title),
                    descriptionText = stringResource(R.string.txt_msg_modal_error_try_again),
                    textButton1 = stringResource(R.string.btn_txt_try_again),
                    onClickButton1 = dismissError
                ),
                type = LevelResultScreen.ERROR
            )
        }
    }
}
