/*
 * Shows a loyalty rewards section made of a points card, a button for reaching the rewards, and an
 * optional link to a tutorial. RewardsTutorialContent collects the view model's loyalty state and
 * reads the tutorial setting. It hands both, with the click callbacks, to RewardsActions, which
 * draws either a loading indicator or the section itself. Points are fetched again each time the
 * lifecycle reaches ON_RESUME. The callbacks are passed through unchanged, so the caller decides
 * what each click does.
 */
package app.rewards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.ui.ConfigItemCard
import app.ui.EnabledState
import app.ui.LoadingIndicator
import app.ui.StatefulTextButton
import theme.bodyTextStyle
import theme.subtitleTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import org.koin.androidx.compose.koinViewModel
import wallet.viewmodel.LoyaltyComposeViewModel
import wallet.viewmodel.getLoyaltyPoints

/**
 * Uses a Koin-provided LoyaltyComposeViewModel unless the caller passes one, so tests or previews
 * can supply their own instance.
 */
@Composable
fun RewardsTutorialContent(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyComposeViewModel = koinViewModel(),
    accentColor: Color,
    textColor: Color,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    // Each new LoyaltyState emitted on the flow recomposes this function, and with it
    // RewardsActions, with the latest points and loading flag.
    val state by viewModel.loyaltyStateFlow.collectAsState()

    // The tutorial flag is read directly from the settings during composition rather than
    // collected from a flow, so it is fetched again only when this function recomposes.
    RewardsActions(
        modifier = modifier,
        state = state,
        isTutorialActive = viewModel.rewardsRepository.settingsRepository.getRewardsSetting().isActiveTutorial,
        accentColor = accentColor,
        textColor = textColor,
        onClickShowTutorial = onClickShowTutorial,
        onClickRequestRewards = onClickRequestRewards,
        onClickAccessToRewards = onClickAccessToRewards
    )

    // Reload the loyalty points every time the screen is resumed
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) viewModel.getLoyaltyPoints()

    }

}

/**
 * Keeps no state of its own; what it draws depends only on its arguments.
 */
@Composable
fun RewardsActions(
    modifier: Modifier,
    state: LoyaltyComposeViewModel.LoyaltyState,
    isTutorialActive: Boolean,
    accentColor: Color,
    textColor: Color,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    // While loading, the card, button and tutorial link are left out entirely rather than
    // disabled, and the caller's modifier is not applied to the indicator.
    if (state.loading) {
        LoadingIndicator(color = accentColor)
    } else {
        Column(
            modifier = modifier
        ) {
            // The whole card is the click target for requesting rewards, and it displays
            // state.points as its count.
            ConfigItemCard(ConfigItemCard(
                title = stringResource(R.string.txt_points_earned),
                infoAction = stringResource(R.string.txt_request_reward),
                infoCount = state.points
            ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_medium),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                color = accentColor,
                onClickCard = onClickRequestRewards)


            // The button is always built as ENABLED, whatever the loading result or point count.
            StatefulTextButton(
                textButton = stringResource(R.string.txt_access_to_rewards),
                state = EnabledState.ENABLED,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = dimensionResource(R.dimen.margin_general_medium),
                    end = dimensionResource(R.dimen.margin_general_medium)
                ),
                containerColor = accentColor,
                contentColor = textColor,
                onClickButton = onClickAccessToRewards
            )


            // The heading and the tutorial link appear together, and only when the rewards setting
            // marks the tutorial as active.
            if (isTutorialActive) {
                Text(
                    text = stringResource(R.string.txt_how_to_get_more_points),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_general_medium),
                            top = (32).dp,
                            end = dimensionResource(R.dimen.margin_general_medium)
                        ),
                    style = subtitleTextStyle()
                )
                // Padding comes before clip and clickable, so the 32 dp top gap is not clickable.
                // RoundedCornerShape(10) rounds the corners by 10 percent of the shape's size, and
                // that rounded area is the one that receives clicks.
                Text(
                    text = stringResource(R.string.btn_view_tutorial),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_general_medium),
                            top = (32).dp,
                            end = dimensionResource(R.dimen.margin_general_medium)
                        )
                        .clip(RoundedCornerShape(10))
                        .clickable(onClick = { onClickShowTutorial() }),
                    color = accentColor,
                    style = bodyTextStyle().copy(textAlign = TextAlign.Center)
                )
            }
        }

    }
}
