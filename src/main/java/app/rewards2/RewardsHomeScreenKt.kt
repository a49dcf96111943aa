/*
 * Builds the rewards home screen in two layers. RewardsHomeScreen reads state and settings from
 * RewardsHomeViewModel and turns them into plain values and callbacks. RewardsHomeContent then
 * lays those out as a scrollable column of cards without touching the view model. Points and the
 * ambassador link come from the collected state flow, while the ambassador and tutorial flags and
 * both colors are read from the settings repository during composition. Rewards settings are
 * requested again on every resume, and all navigation is left to the caller through lambdas.
 */
package app.rewards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import app.ui.ConfigItemCard
import app.ui.Divider
import app.ui.ToolbarConfig
import buttons.IconTextButton
import app.ui.TopAppBarView
import org.koin.androidx.compose.koinViewModel
import utils.shareLink
import app.rewards.viewmodels.RewardsHomeViewModel

/**
 * The view model defaults to a Koin-provided instance, so callers normally supply only the
 * navigation lambdas, though they may pass their own view model.
 */
@Composable
fun RewardsHomeScreen(
    viewModel: RewardsHomeViewModel = koinViewModel(),
    onBackClick: () -> Unit,
    onClickShowRewards: () -> Unit,
    onClickReferrals: (String) -> Unit,
    onClickHistoryRewards: () -> Unit,
    onClickShowTutorial: () -> Unit,
) {
    val context = LocalContext.current
    // Because the value is delegated with by, each read goes through the State object. Every new
    // emission recomposes the screen, and the click lambdas below see the latest value at the
    // moment they run.
    val state: RewardsHomeState by viewModel.rewardsHomeState.collectAsState()
    // Colors are fetched straight from the repository rather than from the collected state, so
    // this code does not itself observe later changes to them.
    val colorComponent = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val colorIcons = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    // Recarga los ajustes de recompensas cada vez que la pantalla vuelve a primer plano
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ON_RESUME triggers the request, and every other lifecycle event is ignored.
            viewModel.requestRewardsSettings()
        }
    }
    // Each flag calls getRewardsSetting separately. The referral and share lambdas read
    // state.urlAmbassador when clicked, not when built, so a URL that arrives after the first
    // frame is still used.
    RewardsHomeContent(
        points = state.points,
        isAmbassador = viewModel.settingsRepository.getRewardsSetting().isActiveAmbassador,
        isTutorial = viewModel.settingsRepository.getRewardsSetting().isActiveTutorial,
        onBackClick = onBackClick,
        onClickShowRewards = onClickShowRewards,
        onClickReferrals = { onClickReferrals.invoke(state.urlAmbassador) },
        onClickHistoryRewards = onClickHistoryRewards,
        onClickShowTutorial = onClickShowTutorial,
        onClickShareLink = { shareLink(context, state.urlAmbassador) },
        colorComponent = colorComponent,
        colorIcons = colorIcons
    )
}

/**
 * A stateless layout in which every visible value and action comes from parameters. The two color
 * defaults apply only when a caller omits them, and RewardsHomeScreen always passes both.
 */
@Composable
fun RewardsHomeContent(
    points: String,
    isAmbassador: Boolean,
    isTutorial: Boolean,
    onBackClick: () -> Unit,
    onClickShowRewards: () -> Unit,
    onClickReferrals: () -> Unit,
    onClickHistoryRewards: () -> Unit,
    onClickShowTutorial: () -> Unit,
    onClickShareLink: () -> Unit,
    colorComponent: Color = colorResource(id = R.color.corporate_color),
    colorIcons: Color = Color.White
) {
    // Scrolls vertically so that every card stays reachable, however many the two flags add.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The toolbar uses the fixed white color resource rather than colorComponent, so it does
        // not follow the primary color.
        TopAppBarView(
            ToolbarConfig(
                titleText = stringResource(id = R.string.txt_module_name),
                isBack = true,
                onClickBack = onBackClick,
                colorComponent = colorResource(id = R.color.white)
            )
        )
        Divider()
        // The points card receives NoOpAction, so tapping it does nothing, and the points string
        // is shown exactly as given.
        ConfigItemCard(
            ConfigItemCard(
                title = stringResource(id = R.string.txt_points_earned),
                infoCount = points
            ),
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(id = R.dimen.margin_general_medium),
                top = dimensionResource(id = R.dimen.margin_vertical),
                end = dimensionResource(id = R.dimen.margin_general_medium)
            ),
            color = colorComponent,
            onClickCard = NoOpAction
        )
        // Ambassadors get two extra entries under the same flag: this share button and the
        // referrals card further down. The button's bottom padding is zero, so the gap before the
        // next card comes only from that card's top margin.
        if (isAmbassador) {
            IconTextButton(
                text = stringResource(id = R.string.txt_share_my_link),
                icon = painterResource(id = R.drawable.ic_gift),
                onClick = onClickShareLink,
                modifier = Modifier.fillMaxWidth().padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    end = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    bottom = 0.dp
                ),
                backgroundColor = colorComponent,
                contentColor = colorIcons
            )
        }
        // This card and the ones after it share one padding pattern: medium side margins, a
        // vertical top margin and no bottom margin. Spacing between cards therefore comes only
        // from each card's top padding.
        ConfigItemCard(
            ConfigItemCard(
                photo = R.drawable.photo_redeem_points,
                title = stringResource(id = R.string.txt_exchange_points_with_rewards),
                infoAction = stringResource(id = R.string.txt_view_rewards),
                isEnablePhoto = true
            ),
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(id = R.dimen.margin_general_medium),
                top = dimensionResource(id = R.dimen.margin_vertical),
                end = dimensionResource(id = R.dimen.margin_general_medium)
            ),
            color = colorComponent,
            onClickCard = onClickShowRewards
        )
        // With both flags on, the order is points, share button, rewards, referrals, history,
        // tutorial. With both flags off, only points, rewards and history remain.
        if (isAmbassador) {
            ConfigItemCard(
                ConfigItemCard(
                    photo = R.drawable.photo_referrals,
                    title = stringResource(id = R.string.txt_check_referrals),
                    infoAction = stringResource(id = R.string.btn_txt_to_access),
                    isEnablePhoto = true
                ),
                modifier = Modifier.fillMaxWidth().padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
                color = colorComponent,
                onClickCard = onClickReferrals
            )
        }
        // History is always shown and, like the rewards card, only forwards its click to the
        // caller's lambda.
        ConfigItemCard(
            ConfigItemCard(
                photo = R.drawable.photo_history_points,
                title = stringResource(id = R.string.txt_show_points_history),
                infoAction = stringResource(id = R.string.btn_txt_to_access),
                isEnablePhoto = true
            ),
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(id = R.dimen.margin_general_medium),
                top = dimensionResource(id = R.dimen.margin_vertical),
                end = dimensionResource(id = R.dimen.margin_general_medium)
            ),
            color = colorComponent,
            onClickCard = onClickHistoryRewards
        )
        // The tutorial card depends only on the tutorial setting, independently of the ambassador
        // flag.
        if (isTutorial) {
            ConfigItemCard(
                ConfigItemCard(
                    photo = R.drawable.photo_get_points,
                    title = stringResource(id = R.string.txt_how_to_get_points),
                    infoAction = stringResource(id = R.string.btn_view_tutorial),
                    isEnablePhoto = true
                ),
                modifier = Modifier.fillMaxWidth().padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
                color = colorComponent,
                onClickCard = onClickShowTutorial
            )
        }
        // A fixed 53 dp of space follows the last card, whichever cards were shown above it.
        Spacer(modifier = Modifier.height(53.dp))
    }
}
