/*
 * Renders a wallet screen that shows the available credit count, the user's active subscriptions,
 * a button leading to plans and credits, and a centered footer message. WalletScreen collects the
 * view model's wallet state and passes it to WalletContent. WalletContent draws everything from
 * that state and recomposes whenever a new state is emitted. While the state reports loading, only
 * a loading indicator is drawn in place of the column.
 */
package app.rewards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle
import theme.messageTextStyle
import app.ui.EnabledState
import app.ui.LoadingIndicator
import app.ui.StatefulTextButton
import com.proyecto.sportclub.custom.R
import org.koin.androidx.compose.koinViewModel
import wallet.viewmodel.PlansCreditsComposeViewModel
import wallet.viewmodel.PlansCreditsComposeViewModel.PlansCreditsState

/**
 * Stateless: every value shown comes from state or string and dimension resources, and a button
 * click is forwarded to onClickPlansCredits with no arguments.
 */
@Composable
fun WalletContent(
    modifier: Modifier,
    state: PlansCreditsState,
    containerColor: Color,
    buttonTextColor: Color,
    onClickPlansCredits: () -> Unit,
) {
    // While loading only the indicator is shown
    if (!state.loading) {
        val headerAvailableCreditsTitle = stringResource(R.string.txt_wallet_available_title)
        val headerCurrentCredits = state.credits
        val headerAvailableCreditsLabel = stringResource(R.string.txt_credits_label)
        var modifierHeaderAvailableCreditsTitle = Modifier
            .fillMaxWidth()
        // The title gets medium side margins and a fixed 32dp top gap, the same padding the
        // credits Header below builds inline, so the title and the count line up.
        val modifierHeaderAvailableCredits =
            modifierHeaderAvailableCreditsTitle.padding(
                start = dimensionResource(R.dimen.margin_general_medium),
                end = dimensionResource(R.dimen.margin_general_medium),
                top = 32.dp
            )
        // Each entry becomes one Header row; an empty list gives no rows and no section label.
        val subscriptions = state.listSubscription
        val headerSubscriptionLabel = stringResource(R.string.txt_plans_active_title)
        val buttonText = stringResource(R.string.btn_txt_plans_credits)
        val buttonEnabled = EnabledState.ENABLED
        val buttonModifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_general_medium),
            end = dimensionResource(R.dimen.margin_general_medium),
            top = dimensionResource(R.dimen.margin_vertical)
        )
        val footer = stringResource(R.string.txt_plans_credits_message)
        val modifierFooter = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_general_medium),
                vertical = 32.dp
            )
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            Text(
                text = headerAvailableCreditsTitle,
                modifier = modifierHeaderAvailableCredits,
                style = bodyTextStyle()
            )
            Header(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        end = dimensionResource(R.dimen.margin_general_medium),
                        top = 32.dp
                    ),
                textTitle = headerCurrentCredits,
                textSubtitle = headerAvailableCreditsLabel,
            )

            // The section label is drawn only when at least one subscription exists, so an empty
            // list leaves no orphan heading. In the rows below, a null subtitle is shown as an
            // empty string and every row is drawn unhighlighted.
            if (subscriptions.isNotEmpty()) {
                Text(
                    text = headerSubscriptionLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, end = 32.dp, top = 32.dp),
                    style = bodyTextStyle()
                )
            }
            // Plans component
            subscriptions.forEach { subscription ->
                Header(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_general_medium),
                            end = dimensionResource(R.dimen.margin_general_medium),
                            top = dimensionResource(R.dimen.margin_vertical)
                        ),
                    textTitle = subscription.title,
                    textSubtitle = subscription.subtitle.orEmpty(),
                    highlighted = false,
                )
            }
            // The button is always passed ENABLED, including when there are no subscriptions or
            // credits. It uses containerColor for its background and buttonTextColor for its
            // label.
            StatefulTextButton(
                textButton = buttonText,
                state = buttonEnabled,
                modifier = buttonModifier,
                onClickButton = { onClickPlansCredits() },
                containerColor = containerColor,
                contentColor = buttonTextColor,
            )
            // Copying the message style keeps its other properties and only forces centered
            // alignment. With full width and 32dp vertical padding, the footer text centers across
            // the screen.
            Text(
                text = footer,
                modifier = modifierFooter,
                style = messageTextStyle().copy(
                    textAlign = TextAlign.Center
                )

            )
        }
    } else {
        // The indicator uses the same containerColor as the button, so both share one accent
        // color.
        LoadingIndicator(color = containerColor)
    }
}


/**
 * The view model defaults to a Koin-provided instance, so callers usually pass only the colors and
 * the click callback.
 */
@Suppress("FunctionName")
@Composable
fun WalletScreen(
    modifier: Modifier = Modifier,
    viewModel: PlansCreditsComposeViewModel = koinViewModel(),
    containerColor: Color,
    textColor: Color,
    onClickPlansCredits: (String?, String?) -> Unit,
) {
    // collectAsState subscribes to the flow and triggers recomposition on each new emission. The
    // delegate always reads the latest value.
    val state by viewModel.walletStateFlow.collectAsState()
    // The token and center id are read inside the click lambda, so they are fetched when the
    // button is tapped, not during composition. They are passed in that order: token first, then
    // center id.
    WalletContent(
        modifier = modifier,
        state = state,
        containerColor = containerColor,
        buttonTextColor = textColor,
        onClickPlansCredits = {
            onClickPlansCredits.invoke(
                viewModel.loginRepository.getToken(),
                viewModel.centersRepository.getCenterId()
            )
        }
    )
}
