/*
 * Builds the wallet's rewards screen in Compose and picks which sections to show from the center
 * and member permissions read through the view model's settings repository. The permitted sections
 * become a list of type and label pairs, and that list drives both the heading area and the body
 * below it. With two sections, a tap on a tab writes a remembered index and the body switches to
 * that section. With one section, a fixed label takes the place of the tabs. Navigation is left to
 * the caller through the lambdas passed in, which run only on user actions.
 */
package rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.rewards.ui.RewardsTutorialContent
import app.rewards.ui.WalletScreen
import app.ui.HeaderAssistantConfig
import app.ui.HeaderAssistantContent
import components.SelectorTabs
import components.TabIndicator
import org.koin.androidx.compose.koinViewModel
import theme.tabTextStyle
import theme.titleTextStyle
import wallet.viewmodel.SettingsComposeViewModel

/**
 * The view model defaults to the one Koin provides. Each callback runs only when the user taps
 * something on the screen.
 */
@Composable
fun Content(
    viewModel: SettingsComposeViewModel = koinViewModel(),
    onClickQr: () -> Unit,
    onClickPlansCredits: (token: String, centerId: String, ssoTicket: Int?) -> Unit,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    // The list is rebuilt on every recomposition from the current permissions. The order of the
    // adds sets the tab order: with both permissions on, the list is [REWARDS, PLANS_CREDITS], so
    // tab 0 is points and tab 1 is plans.
    val rewardType = mutableListOf<Pair<RewardType, String>>()
    // Points need only the center's permission.
    if (viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission
            .isActiveRewardForMembers
    ) rewardType.add(RewardType.REWARDS to stringResource(id = R.string.txt_points))
    // Plans need the center's premium flag and the member's premium flag together. If either one
    // is false, the plans section is left out.
    if (viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission
            .isActivePremium &&
        viewModel.settingsRepository.getMemberPermission().isActiveServicePremiun
    ) rewardType.add(RewardType.PLANS_CREDITS to stringResource(id = R.string.txt_plans_and_credits))
    // Kept across recompositions but never reset, so if a permission drops and the list shrinks
    // from two to one, index 1 is clamped to the list below.
    val index = remember { mutableStateOf(0) }
    // The primary colour tints the header, the tabs, the indicator and each section's container.
    // The button text colour is used as the text colour inside both section bodies.
    val colorPrimary = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val colorSecondary = viewModel.settingsRepository.customAppRepository.getButtonTextColor()
    LazyColumn {
        item {
            // The QR icon appears only when the member permissions are non-null and the QR reader
            // is active. When the permissions are null, the icon is left out.
            HeaderAssistantContent(
                headerAssistantConfig = HeaderAssistantConfig(
                    iconLeft = if (viewModel.settingsRepository.customAppRepository
                            .getMemberPermissions()?.isActiveQrReader == true
                    ) R.drawable.ic_qr else null,
                    isWallet = true,
                    walletActive = true,
                    customColor = colorPrimary,
                    onClickLeftIcon = { onClickQr() }
                )
            )
        }
        item {
            // Joins the first name and last name with a single space, for example "Ana" and "Ruiz"
            // become "Ana Ruiz".
            val name = String.format(
                "%s %s",
                viewModel.settingsRepository.getPersonalData().name,
                viewModel.settingsRepository.getPersonalData().lastName
            )
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_left),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_right),
                    bottom = dimensionResource(id = R.dimen.margin_general_low)
                ),
                text = name,
                style = titleTextStyle()
            )
            // A single section only shows its title; two sections can be switched with tabs
            when (rewardType.size) {
                1 -> {
                    // The label column and the spacer each take weight 1f, so the label fills the
                    // left half and looks like the first tab of a two-tab bar.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = rewardType.first().second,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                color = colorPrimary,
                                textAlign = TextAlign.Center,
                                style = tabTextStyle()
                            )
                            TabIndicator(color = colorPrimary, height = 2)
                        }
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                // Every tab is passed as enabled. Writing the index triggers recomposition, which
                // swaps the body item below.
                2 -> {
                    SelectorTabs(
                        tabs = rewardType.map { it.second to true },
                        selectedIndex = index.value,
                        color = colorPrimary,
                        onTabSelected = { index.value = it }
                    )
                }

                else -> {}
            }
        }
        // With zero sections, the screen shows only the header and the name. This guard also keeps
        // the lookup below off an empty list, where lastIndex is -1 and the index would be out of
        // range.
        if (rewardType.isNotEmpty()) {
            item {
                // index.value is clamped to the list, so with one section this picks that
                // section.
                when (rewardType[index.value.coerceAtMost(rewardType.lastIndex)].first) {
                    // Points forwards its three callbacks unchanged. For plans, a null token or
                    // center id is passed on as an empty string.
                    RewardType.REWARDS -> {
                        RewardsTutorialContent(
                            modifier = Modifier.fillMaxSize(),
                            accentColor = colorPrimary,
                            textColor = colorSecondary,
                            onClickShowTutorial = onClickShowTutorial,
                            onClickRequestRewards = onClickRequestRewards,
                            onClickAccessToRewards = onClickAccessToRewards
                        )
                    }
                    // The third value is read when the user taps, not when the screen is composed:
                    // the club's colour, which the plans page's web view takes (WalletNavHost).
                    RewardType.PLANS_CREDITS -> WalletScreen(
                        modifier = Modifier.fillMaxSize(),
                        containerColor = colorPrimary,
                        textColor = colorSecondary
                    ) { token, centerId ->
                        onClickPlansCredits(
                            token.orEmpty(),
                            centerId.orEmpty(),
                            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                        )
                    }
                }
            }
        }
    }
}
