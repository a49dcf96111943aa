/*
 * Builds the rewards home tab. RewardsHomeScreen collects the view model's state and reads
 * rewards, regional and time-zone settings from the view model's settings repository. It passes
 * these down as plain values and callbacks to RewardsHomeSections. That function shows either a
 * loader or a column of items in the order of the section's elements, with tutorial and ambassador
 * flags deciding which ones appear. RedeemViewCard turns one redeemed reward into a card showing
 * its request date. On resume, the screen asks for the settings again, but only once the tutorial
 * counts as done.
 */
package app.rewards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.customapp.HomeActions
import com.zalnerix.common.entities.uimodel.customapp.HomeSectionElements
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener

import components.PointsCard
import components.PointsCardData
import components.RedeemedRewardCard
import components.RewardsActionButton
import components.RewardsLoading
import app.ui.PhotoCard

import dateformat.DateFormatter

import org.koin.androidx.compose.koinViewModel

import theme.headlineTextStyle

import utils.openUrl

import app.rewards.viewmodels.RewardsHomeViewModel

/**
 * The subtitle embeds the redeem date, formatted with the regional pattern in the IANA zone from
 * timeZone. The click hands back the same RedeemViewData, so the caller knows which reward was
 * chosen.
 */
@Composable
fun RedeemViewCard(
    redeem: RedeemViewData,
    dateFormat: String,
    timeZone: TimeZoneData,
    modifier: Modifier = Modifier,
    color: Color,
    onClick: (RedeemViewData) -> Unit
) {
    RedeemedRewardCard(
        modifier = modifier,
        title = redeem.name,
        subtitle = stringResource(
            R.string.txt_requested_reward,
            DateFormatter.formatDate(
                redeem.date,
                dateFormat,
                timeZone.timeZoneByIana
            )
        ),
        buttonText = stringResource(R.string.txt_show_details),
        color = color,
        imgRewardUrl = redeem.photo,
        onClick = { onClick(redeem) }
    )
}

/**
 * The view model defaults to Koin injection. Only rewardsHomeState is collected as state, and
 * everything else comes from direct calls on the settings repository.
 */
@Composable
fun RewardsHomeScreen(
    clickShowRewards: () -> Unit,
    clickGoToRewards: () -> Unit,
    clickGoToRewardsRequested: (RedeemViewData) -> Unit,
    viewModel: RewardsHomeViewModel = koinViewModel(),
    section: HomeTabSection,
    color: Color,
    contentColor: Color
) {
    val state by viewModel.rewardsHomeState.collectAsState()
    val context = LocalContext.current
    val settingsRepository = viewModel.settingsRepository
    // The tutorial counts as done when it was finished or when it is not active at all. For
    // example, isTutorialDone=false with isActiveTutorial=false gives true. With
    // isActiveTutorial=true the same case gives false, which hides the points card and the
    // invitation button and relabels the access button.
    val hasTutorialRewardsDone =
        settingsRepository.getRewardsSetting().isTutorialDone || !settingsRepository.getRewardsSetting().isActiveTutorial
    val loading = state.loading
    val points = state.points
    val activeAmbassador = settingsRepository.getRewardsSetting().isActiveAmbassador
    val redeem = state.listRedeem
    val dateFormat = settingsRepository.getRegionalConfiguration().date
    val timeZone = settingsRepository.getTimeZoneData()

    // The name may be null, and orEmpty below turns a missing name into an empty headline.
    val headline = section.name

    // The onAmbassador lambda reads state.urlAmbassador when the button is clicked and opens it
    // with the composable's context.
    RewardsHomeSections(
        headline = headline.orEmpty(),
        loading = loading,
        redeem = redeem,
        points = points,
        isAmbassador = activeAmbassador,
        hasTutorialRewardsDone = hasTutorialRewardsDone,
        dateFormat = dateFormat,
        timeZone = timeZone,
        onAmbassador = {
            openUrl(context, state.urlAmbassador)
        },
        clickShowRewards = clickShowRewards,
        clickGoToRewards = clickGoToRewards,
        clickGoToRewardsRequested = clickGoToRewardsRequested,
        color = color,
        contentColor = contentColor,
        sectionElements = section.elements
    )

    // This reacts to lifecycle events. Only ON_RESUME combined with the tutorial flag from this
    // composition triggers requestRewardsSettings. Resuming before the tutorial is done therefore
    // requests nothing.
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME && hasTutorialRewardsDone) {
            viewModel.requestRewardsSettings()
        }
    }
}

/**
 * All data and callbacks arrive as parameters, so this function holds no view model and can be
 * driven with plain values.
 */
@Composable
fun RewardsHomeSections(
    headline: String,
    loading: Boolean,
    redeem: List<RedeemViewData>,
    points: String,
    isAmbassador: Boolean,
    hasTutorialRewardsDone: Boolean,
    dateFormat: String,
    timeZone: TimeZoneData,
    onAmbassador: () -> Unit,
    clickShowRewards: () -> Unit,
    clickGoToRewards: () -> Unit,
    clickGoToRewardsRequested: (RedeemViewData) -> Unit,
    color: Color,
    contentColor: Color,
    sectionElements: List<HomeSectionElements>
) {
    // While loading, only the loader is shown; the headline and every element are skipped.
    if (loading) {
        RewardsLoading(color = color)
    } else {
        Column {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                text = headline,
                style = headlineTextStyle()
            )
            // Elements are drawn in list order. An element that matches no branch draws nothing,
            // and an element that appears twice is drawn twice.
            sectionElements.forEach { section ->
                when {
                    // The invitation button appears only when the user is an ambassador and the
                    // tutorial is done. Its click runs onAmbassador.
                    section is HomeSectionElements.HomeButton && section.action == HomeActions.REWARDS_INVITATION -> {
                        if (isAmbassador && hasTutorialRewardsDone) {
                            RewardsActionButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = dimensionResource(R.dimen.margin_general_medium),
                                        top = dimensionResource(R.dimen.margin_general_medium),
                                        end = dimensionResource(R.dimen.margin_general_medium)
                                    ),
                                actionName = section.text,
                                color = color,
                                contentColor = contentColor,
                                onActionClick = onAmbassador
                            )
                        }
                    }
                    // The access button is always drawn. Before the tutorial is done its label is
                    // the start text instead of the element's text, but the click still goes to
                    // clickGoToRewards.
                    section is HomeSectionElements.HomeButton && section.action == HomeActions.REWARDS_ACCESS -> {
                        RewardsActionButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = dimensionResource(R.dimen.margin_general_medium),
                                    top = dimensionResource(R.dimen.margin_general_medium),
                                    end = dimensionResource(R.dimen.margin_general_medium)
                                ),
                            actionName = if (hasTutorialRewardsDone) section.text
                                else stringResource(R.string.btn_txt_start),
                            color = color,
                            contentColor = contentColor,
                            onActionClick = clickGoToRewards
                        )
                    }
                    // The points card shows only after the tutorial. The points string is
                    // displayed exactly as given, and tapping the card runs clickShowRewards.
                    section is HomeSectionElements.HomeSubSection && section.action == HomeActions.REWARDS_SUBSECTION_CARD_POINTS -> {
                        if (hasTutorialRewardsDone) {
                            PointsCard(
                                pointsCardData = PointsCardData(
                                    positive = stringResource(R.string.txt_points_earned),
                                    endText = stringResource(R.string.txt_request_rewards),
                                    positiveValue = points
                                ),
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp
                                    ),
                                color = color,
                                onClick = clickShowRewards
                            )
                        }
                    }
                    section is HomeSectionElements.HomeSubSection && section.action == HomeActions.REWARDS_SUBSECTION_REDEEM -> {
                        // The layout depends on the count. Two or more redeems scroll
                        // horizontally, exactly one gets a single padded card, and zero draws
                        // nothing for this element.
                        if (redeem.size > 1) {
                            LazyRow(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                            ) {
                                // Fixed slot items frame the cards, with one placed before the
                                // first redeem and one after the last.
                                item(content = ItemSlotContents.primaryItemContent)
                                // NullItemKey gives every card null as its content type, so all
                                // redeem cards report the same type.
                                items(
                                    items = redeem,
                                    contentType = NullItemKey
                                ) { redeemViewData ->
                                    RedeemViewCard(
                                        redeem = redeemViewData,
                                        dateFormat = dateFormat,
                                        timeZone = timeZone,
                                        color = color,
                                        onClick = clickGoToRewardsRequested
                                    )
                                }
                                item(content = ItemSlotContents.secondaryItemContent)
                            }
                        } else if (redeem.size == 1) {
                            // The size check above guarantees that first() finds an element.
                            val redeemViewData = redeem.first()
                            RedeemViewCard(
                                redeem = redeemViewData,
                                dateFormat = dateFormat,
                                timeZone = timeZone,
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp
                                    ),
                                color = color,
                                onClick = clickGoToRewardsRequested
                            )
                        }
                    }
                    // Thumbnails have no flag gating them. The image url, title and subtitle come
                    // straight from the element.
                    section is HomeSectionElements.HomeThumbnail -> {
                        PhotoCard(
                            photo = section.url,
                            title = section.cardTitle,
                            subtitle = section.cardSubtitle,
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp
                                )
                        )
                    }
                }
            }
        }
    }
}
