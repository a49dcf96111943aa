/*
 * Builds the home tab screen from a view model's home state, a pull-to-refresh list of the
 * face-recognition banner, a header and the configured sections, and adds an ad banner, a poll
 * dialog, an error dialog and a face-recognition setup dialog around it. Pulling to refresh and
 * resuming the screen both call showNextPollOrSync, and the shown state follows the view model's
 * homeTabViewState flow. A tap on an ad goes through an ordinal switch that either emits a
 * NavAction to the caller or sets a scroll index. HomeTabLayout then scrolls to that index and
 * clears it through a callback, so the index is shared state between the two composables.
 */
package app.hometab

import app.centers.AdsBanner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.config.ConfigAction
import app.dialog.DialogScreenConfig
import app.dialog.ResultDialog
import diary.homeTabSection
import app.faceconfig.ConfigDialog
import app.ui.LoadingIndicator
import app.navigation.NavAction
import app.poll2.showPollDialog
import app.diary.viewmodel.TabDiaryViewModel
import text.appendUrlPath
import util.UrlBuilder

@Composable
fun HomeTabScreen(tabDiaryViewModel: TabDiaryViewModel, onActionInTab: (NavAction) -> Unit) {

    // Every emission of homeTabViewState recomposes the screen, so loading, error, poll, ads and
    // face-recognition flags are all read from this one snapshot.
    val state by tabDiaryViewModel.homeTabViewState.collectAsState()
    val primaryColor = tabDiaryViewModel.settingsRepository.customAppRepository.getPrimaryColor()
    val textButtonColor = tabDiaryViewModel.settingsRepository.customAppRepository.getButtonTextColor()
    var isRefreshing by remember {
        mutableStateOf(false)
    }
    // The refresh indicator spins while isRefreshing is true; it is set in onRefresh and cleared
    // once a non-loading state arrives.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing)
    val context = LocalContext.current

    // Index of a list item to scroll to, where -1 means no scroll is pending; ad clicks set it and
    // HomeTabLayout resets it to -1 after scrolling.
    var moduleSelect by remember { mutableStateOf(-1) }

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            isRefreshing = true
            tabDiaryViewModel.showNextPollOrSync()
        },
        indicator = { swipeState, refreshTrigger ->
            SwipeRefreshIndicator(
                state = swipeState,
                refreshTriggerDistance = refreshTrigger,
                scale = true,
                contentColor = primaryColor
            )
        }
    ) {
        if (state.loading) {
            LoadingIndicator(color = primaryColor)
            // This runs during composition, so the tutorial action is sent on every recomposition
            // in which loading and showRewardsTutorial are both true.
            if (state.showRewardsTutorial) onActionInTab(NavAction.ShowRewardsTutorial())
        } else {
            // Reaching a loaded state ends any pull-to-refresh that is in progress, whether or not
            // the user started one.
            isRefreshing = false
            val isActiveQrReader =
                tabDiaryViewModel.settingsRepository.customAppRepository.getMemberPermissions()?.isActiveQrReader ?: false
            val centerPermission = tabDiaryViewModel.settingsRepository.getCenterSettingAndPermission().centerPermission
            val memberPermission = tabDiaryViewModel.settingsRepository.getMemberPermission()
            // The access module shows if loyalty is on, or else if both center premium and the
            // member's premium service are on; an exception while reading these permissions hides
            // it.
            val isActiveAccessModule = try {
                if (centerPermission.isActiveLoyalty) {
                    true
                } else {
                    centerPermission.isActivePremium && memberPermission.isActiveServicePremiun
                }
            } catch (e: Exception) {
                false
            }
            val showFaceRecognition = tabDiaryViewModel.showFaceRecognition()
            HomeTabLayout(
                showQrReader = isActiveQrReader,
                showAccess = isActiveAccessModule,
                showFaceRecognition = showFaceRecognition,
                tabIndex = moduleSelect,
                backgroundColor = primaryColor,
                iconColor = textButtonColor,
                onTabScrolled = {
                    moduleSelect = -1
                },
                onAction = onActionInTab,
                customization = state.homeTabData
            )
        }
    }
    // The ad banner is drawn only when adsData is non-null, and each click first records the ad id
    // as viewed. A non-null URL wins over any action, and with neither the handler falls back to
    // showBehindTabsFeatures.
    state.adsData?.let { ads ->
        AdsBanner(
            visible = true,
            ads = ads,
            backgroundColor = primaryColor,
            textColor = textButtonColor,
            onClickCommercial = { idAdsViewed, actionAdsClick, urlToOpen ->
                tabDiaryViewModel.adsRepository.saveAdsIdViewed(idAdsViewed)
                if (urlToOpen != null) {
                    onActionInTab(NavAction.OpenUrl(url = urlToOpen))
                } else if (actionAdsClick != null) {
                    // Ad actions are matched by their position in the action enum
                    when (actionAdsClick.ordinal) {
                        0 -> onActionInTab(NavAction.OpenDalvoTix)
                        // Ordinals 1, 3 and 4 all build the same base URL from the center id and
                        // login token; 3 and 4 add a path taken from a string resource.
                        1 -> onActionInTab(
                            NavAction.OpenUrl(
                                UrlBuilder.getUrlBaseEasy(
                                    idCenter = tabDiaryViewModel.centersRepository.getCenterId()
                                        .toInt(),
                                    context = context,
                                    token = tabDiaryViewModel.loginRepository.getToken()
                                )
                            )
                        )

                        2 -> onActionInTab(NavAction.NavToChat)
                        3 -> onActionInTab(
                            NavAction.OpenUrl(
                                appendUrlPath(
                                    UrlBuilder.getUrlBaseEasy(
                                        idCenter = tabDiaryViewModel.centersRepository.getCenterId()
                                            .toInt(),
                                        context = context,
                                        token = tabDiaryViewModel.loginRepository.getToken()
                                    ), context.getString(R.string.url_base_easy_query_redirect_fee)
                                )
                            )
                        )

                        4 -> onActionInTab(
                            NavAction.OpenUrl(
                                appendUrlPath(
                                    UrlBuilder.getUrlBaseEasy(
                                        idCenter = tabDiaryViewModel.centersRepository.getCenterId()
                                            .toInt(),
                                        context = context,
                                        token = tabDiaryViewModel.loginRepository.getToken()
                                    ), context.getString(R.string.url_base_easy_query_redirect_services)
                                )
                            )
                        )

                        5 -> onActionInTab(NavAction.BookTimetable(null))
                        6 -> {
                            // The diet is delivered through a callback, so navigation happens only
                            // when the view model calls back with a diet.
                            tabDiaryViewModel.getActiveDiet { diet ->
                                onActionInTab(
                                    NavAction.ViewDiet(diet)
                                )
                            }
                        }

                        7 -> onActionInTab(NavAction.OpenNotificationHistory)
                        8 -> {
                            // The view model chooses the workout NavAction itself and hands it
                            // back through the callback.
                            tabDiaryViewModel.getActiveWorkout { action ->
                                onActionInTab(action)
                            }
                        }

                        9 -> {
                            // If the center has no public capacity URL, the click falls back to
                            // showBehindTabsFeatures instead of navigating.
                            tabDiaryViewModel.settingsRepository.getCenterSettingAndPermission().centerSetting.publicCapacityUrl?.let {
                                onActionInTab(NavAction.OpenUrl(url = it))
                            } ?: tabDiaryViewModel.showBehindTabsFeatures()
                        }

                        10 -> onActionInTab(
                            NavAction.NavToShop
                        )

                        11 -> onActionInTab(
                            NavAction.OpenQuestionnaires
                        )

                        12 -> onActionInTab(
                            NavAction.OpenRewards
                        )

                        13 -> onActionInTab(
                            NavAction.NavToProfile
                        )

                        14, 15, 16, 17 -> {
                            // Scrolls the list to the section the ad points to
                            val sectionIndex =
                                tabDiaryViewModel.getHomeTabCustomization().sections.indexOfFirst { section ->
                                    when (actionAdsClick.ordinal) {
                                        14 -> section.type == HomeTabCustomizationType.DIARY
                                        15 -> section.type == HomeTabCustomizationType.TRAINING
                                        16 -> section.type == HomeTabCustomizationType.BODY_COMPOSITION
                                        17 -> section.type == HomeTabCustomizationType.DIET
                                        else -> false
                                    }
                                }
                            // Sections sit after the header item, and after the face-recognition
                            // banner when it is shown, so the list index is the section index plus
                            // one, plus one more for the banner. For example, a DIET section at
                            // index 2 with the banner shown gives item 4, and an absent section
                            // gives -1 so no scroll runs.
                            moduleSelect = if (sectionIndex >= 0) {
                                // showFaceRecognition is read again here, so it must give the same
                                // answer HomeTabLayout used, or the scroll lands one item off.
                                sectionIndex + 1 + if (tabDiaryViewModel.showFaceRecognition()) 1 else 0
                            } else {
                                -1
                            }
                            tabDiaryViewModel.showBehindTabsFeatures()
                        }

                        else -> tabDiaryViewModel.showBehindTabsFeatures()
                    }
                } else {
                    tabDiaryViewModel.showBehindTabsFeatures()
                }
            }
        )
    }

    // The poll dialog is visible exactly when pollData is non-null. Closing, skipping or answering
    // goes back to the view model, which is expected to clear or replace pollData.
    showPollDialog(
        show = state.pollData != null,
        pollItem = state.pollData,
        formatDate = tabDiaryViewModel.settingsRepository.getRegionalConfiguration().date,
        timeZoneData = tabDiaryViewModel.settingsRepository.getTimeZoneData(),
        centerName = tabDiaryViewModel.centersRepository.getCenterName(),
        onClickClose = { idPoll ->
            tabDiaryViewModel.removePoll(idPoll = idPoll)
        },
        onSendCustomPoll = { answer ->
            tabDiaryViewModel.requestAnswerPoll(answer)
        },
        onClickSkipPoll = { idPoll ->
            tabDiaryViewModel.requestSkipPoll(idPoll)
        },
        rewardsAppSetting = tabDiaryViewModel.settingsRepository.getRewardsSetting(),
        containerColor = primaryColor.toArgb().toLong(),
        contentColor = textButtonColor.toArgb().toLong()
    )

    // Both the retry button and closing the dialog call onErrorRetry, so dismissing the error also
    // starts a retry.
    ResultDialog.show(
        visible = state.error,
        config = DialogScreenConfig(
            stringResource(R.string.txt_ops),
            stringResource(R.string.txt_something_didnt_go_well),
            stringResource(R.string.msg_impossible_to_perform_the_action),
            stringResource(R.string.msg_remember_connection_status),
            stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { tabDiaryViewModel.onErrorRetry() },
            isClosable = true,
            onClickClose = { tabDiaryViewModel.onErrorRetry() },
        ),
        type = LevelResultScreen.ERROR,
    )

    // The setup dialog opens while state.showFaceRecognition is true; only CONFIG_NOW navigates
    // away without saving a choice.
    ConfigDialog(
        openDialog = state.showFaceRecognition,
        onClickAction = {
            when (it) {
                // CONFIG_NOW means the user chose to open face recognition. Any other choice is stored
                // and the home flow continues.
                ConfigAction.CONFIG_NOW -> onActionInTab(NavAction.OpenFaceRecognition)
                else -> {
                    // The choice is stored before the view model continues, so the next step can
                    // read the saved face-recognition state.
                    tabDiaryViewModel.faceRecognitionRepository.setFaceRecognitionState(it)
                    tabDiaryViewModel.continueAfterFaceRecognitionConfig()
                }
            }
        },
        secondaryColor = primaryColor,
        auxiliaryColor = textButtonColor
    )

    // ON_CREATE resets the loading state, and ON_RESUME runs the same poll-or-sync call as
    // pull-to-refresh, so returning to the screen refreshes it.
    LifeCycleEventListener {
        when (it) {
            Lifecycle.Event.ON_CREATE -> tabDiaryViewModel.resetLoadingState()
            Lifecycle.Event.ON_RESUME -> {
                tabDiaryViewModel.showNextPollOrSync()
            }

            else -> {}
        }
    }
}

/**
 * Lays out the home list in a fixed order: the optional face-recognition banner, the header, then
 * one item per customization section. It scrolls to tabIndex whenever that value becomes
 * non-negative.
 */
@Composable
fun HomeTabLayout(
    showQrReader: Boolean,
    showAccess: Boolean,
    showFaceRecognition: Boolean,
    tabIndex: Int,
    backgroundColor: Color,
    iconColor: Color,
    onTabScrolled: () -> Unit,
    onAction: (NavAction) -> Unit,
    customization: HomeTabCustomization,
) {

    val currentHomeTabLazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = currentHomeTabLazyListState
    ) {
        // The order of the items here sets the index math in the ad-click handler; adding or
        // reordering items before the sections changes which index each section has.
        if (showFaceRecognition) {
            item {
                FaceRecognitionBanner(
                    backgroundColor = backgroundColor,
                    textColor = iconColor,
                    onAction = onAction
                )
            }
        }
        item {
            HomeTabHeader(
                showQrReader = showQrReader,
                showAccess = showAccess,
                backgroundColor = backgroundColor,
                iconColor = iconColor,
                onAction = onAction
            )
        }
        // Each section is one lazy item, so a section's list index is its position in
        // customization.sections plus the items above it.
        items(customization.sections) { section ->
            SectionItem(
                section = section,
                customAppButtonColor = backgroundColor,
                textColor = iconColor,
                onAction = onAction
            )
        }
    }

    // Keying the effect on tabIndex restarts it whenever the index changes. Calling onTabScrolled
    // after the scroll sets the index back to -1, so a later request for the same section changes
    // the key again and scrolls again.
    LaunchedEffect(tabIndex) {
        // Scrolls to the requested module, then clears the request
        if (tabIndex >= 0) {
            // animateScrollToItem suspends until the animation ends, so the reset runs only after
            // the list has reached the target item.
            currentHomeTabLazyListState.animateScrollToItem(tabIndex)
            onTabScrolled()
        }
    }
}

/**
 * Wraps homeTabSection for one section and turns its rewards-tab and WOD callbacks into NavAction
 * values for the shared onAction handler; titles are hidden unless showTitle is passed as true.
 */
@Composable
fun SectionItem(
    section: HomeTabSection,
    customAppButtonColor: Color,
    textColor: Color,
    onAction: (NavAction) -> Unit,
    showTitle: Boolean = false,
) {
    homeTabSection(
        section = section,
        showTitle = showTitle,
        customAppButtonColor = customAppButtonColor,
        iconColor = textColor,
        onAction = { onAction(it) },
        goToRewardsTab = { onAction(NavAction.GoToTabRewards) },
        openWodApp = { onAction(NavAction.WodApp("")) }
    )
}
