/*
 * Sends a tapped center tab section to the screen or page that its section type names. invoke
 * branches on the type. In-app modules start through the startActivity extension, sometimes with
 * extras. Web destinations open in a Custom Tab colored with the app's primary color, either
 * directly or through openUrl. External app, loyalty and integration types call the view models
 * with callback objects (OpenExternalAppAction, LoyaltyAppLauncher, ShowMessageAction) that act
 * once a result arrives. Settings are read from MyCenterViewModel at each tap, not kept between
 * calls, and any type without a branch does nothing.
 */
package app.navigation3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import center.accountselector.MyCenterViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import com.zalnerix.services.ui.activities.ServicesActivity
import com.zalnerix.timetablebooking.ui.activities.TimetableBookingActivity
import com.zalnerix.dalvotix.ui.activity.DalvoTixActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import app.redeem.nav.RewardsRoutes
import text.appendUrlPath
import util.UrlBuilder
import util.startActivity
import wallet.viewmodel.LoyaltyComposeViewModel
import wallet.viewmodel.getSchemaExternalApp

/**
 * Implements (CenterTabSection) -> Unit so the instance can serve as a click callback;
 * tabViewModel is used only by the LOYALTY branch.
 */
class CenterTabSectionAction(
    private val context: Context,
    private val viewModel: MyCenterViewModel,
    private val tabViewModel: LoyaltyComposeViewModel
) : (CenterTabSection) -> Unit {

    override fun invoke(section: CenterTabSection) {
        when (section.sectionType) {
            CenterTabCustomizationType.SERVICES -> context.startActivity<ServicesActivity>()
            CenterTabCustomizationType.ACTIVITIES -> {
                // The timetableBookingAction extra is sent with a null value.
                context.startActivity<TimetableBookingActivity>(
                    "timetableBookingAction" to null
                )
            }

            CenterTabCustomizationType.QUESTIONNAIRES -> {
                context.startActivity<QuestionnairesActivity>()
            }

            CenterTabCustomizationType.VIRTUALS -> {
                context.startActivity<DalvoTixActivity>()
            }

            CenterTabCustomizationType.REWARDS -> {
                // Three outcomes: if the tutorial is done, the rewards route opens; if it is not
                // done but the tutorial is active, the tutorial opens with openBeforeRewards set
                // to true; otherwise the rewards route opens directly. The rewards setting is read
                // again for each check.
                if (viewModel.settings.getRewardsSetting().isTutorialDone) {
                    context.startActivity<RewardsActivity>(
                        "specificNavigation" to RewardsRoutes.rewardsRoute.pattern
                    )
                } else {

                    if (viewModel.settings.getRewardsSetting().isActiveTutorial) {
                        context.startActivity<RewardsTutorialActivity>(
                            "openBeforeRewards" to true,
                        )
                    } else {
                        context.startActivity<RewardsActivity>(
                            "specificNavigation" to RewardsRoutes.rewardsRoute.pattern
                        )
                    }
                }
            }

            CenterTabCustomizationType.TRAINING -> {
                context.startActivity<SelfAssignedWorkoutListActivity>()
            }

            CenterTabCustomizationType.FEES -> {
                // The value held in url is the login token, not an address; it is passed as the
                // third argument of getUrlBaseEasy.
                val url = viewModel.loginRepository.getToken()
                val parseInt = viewModel.centerSelectedRepository.getCenterId().toInt()
                // The fee redirect path from resources is appended to a base URL built from the
                // center id, the context and the token.
                val redirectUrl = appendUrlPath(UrlBuilder.getUrlBaseEasy(parseInt, context, url),
                    context.getString(R.string.url_base_easy_query_redirect_fee))
                openUrl(
                    toolbarColor = viewModel.settings.customAppRepository.getPrimaryColorInt(),
                    context = context,
                    url = redirectUrl
                )
            }

            CenterTabCustomizationType.NOTIFICATIONS -> {
                context.startActivity<NotificationHistoryActivity>(
                    "idPush" to -1,
                    "message" to null
                )
            }

            CenterTabCustomizationType.CAPACITY -> {
                // The public capacity URL comes from the center settings at tap time and is parsed
                // without a null check before launch.
                val url = viewModel.settings.getCenterSettingAndPermission().centerSetting.publicCapacityUrl
                val toolbarColor =
                    viewModel.settings.customAppRepository.getPrimaryColorInt()
                try {
                    CustomTabsIntent.Builder().apply {
                        setToolbarColor(toolbarColor)
                    }.build().launchUrl(
                        context,
                        Uri.parse(url)
                    )
                } catch (e: Exception) {
                    // Any exception while building or launching the tab is reported as a long
                    // "browser not found" toast.
                    Toast.makeText(
                        context,
                        context.getString(R.string.txt_url_browser_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            CenterTabCustomizationType.EXTERNAL_BOOKINGS -> {
                val url = viewModel.settings.getCenterSettingAndPermission().centerSetting.urlExternalBooking
                // If no external booking URL is configured, the let block is skipped and the tap
                // does nothing.
                url?.let { redirectUrl ->
                    val toolbarColor =
                        viewModel.settings.customAppRepository.getPrimaryColorInt()
                    try {
                        CustomTabsIntent.Builder().apply {
                            setToolbarColor(toolbarColor)
                        }.build().launchUrl(
                            context,
                            Uri.parse(redirectUrl)
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.txt_url_browser_not_found),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            CenterTabCustomizationType.EXTERNAL_BOOKINGS_SECONDARY -> {
                // The setting is read once for the null check and again for the value; when no
                // secondary URL is set, nothing opens.
                if (viewModel.settings.getCenterSettingAndPermission().centerSetting.urlSecondaryExternalBooking != null) {
                    val redirectUrl =
                        viewModel.settings.getCenterSettingAndPermission().centerSetting.urlSecondaryExternalBooking
                    openUrl(
                        toolbarColor = viewModel.settings.customAppRepository.getPrimaryColorInt(),
                        context = context,
                        url = redirectUrl
                    )
                }
            }

            CenterTabCustomizationType.EXTERNAL_APP -> {
                // The section's targetUrl is sent as the external app id; a null target skips the
                // call. OpenExternalAppAction receives whatever result actionClickExternalApp
                // passes back.
                section.targetUrl?.let {
                    viewModel.actionClickExternalApp(
                        appId = it,
                        onResult = OpenExternalAppAction(
                            context = context
                        )
                    )
                }
            }

            CenterTabCustomizationType.LESMILLES_INTEGRATION -> {
                // Unlike EXTERNAL_APP, targetUrl goes straight to openUrl with no null check here.
                openUrl(
                    toolbarColor =
                        viewModel.settings.customAppRepository.getPrimaryColorInt(),
                    context = context,
                    url = section.targetUrl
                )
            }

            CenterTabCustomizationType.LOYALTY -> {
                // getSchemaExternalApp is an extension on the loyalty view model;
                // LoyaltyAppLauncher is the callback that receives its result.
                tabViewModel.getSchemaExternalApp(LoyaltyAppLauncher(context = context))
            }

            CenterTabCustomizationType.CUSTOM -> {
                // This is the same Custom Tab and toast pattern as CAPACITY, but it uses the
                // section's own target URL instead of a center setting.
                val url = section.targetUrl
                val toolbarColor =
                    viewModel.settings.customAppRepository.getPrimaryColorInt()
                try {
                    CustomTabsIntent.Builder().apply {
                        setToolbarColor(toolbarColor)
                    }.build().launchUrl(
                        context,
                        Uri.parse(url)
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.txt_url_browser_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // These types all load an integration URL chosen by the section id, with messages
            // shown through ShowMessageAction.
            CenterTabCustomizationType.T_INNOVA_URL, CenterTabCustomizationType.POLIWIN_URL,
            CenterTabCustomizationType.SPORTRICK_URL, CenterTabCustomizationType.PROVIS_URL,
            CenterTabCustomizationType.GPA_URL, CenterTabCustomizationType.CRONOS_URL,
            CenterTabCustomizationType.SPORT_CITY_URL, CenterTabCustomizationType.FITNESS_BRAIN_URL -> {
                // The section id is passed under the parameter name centerId.
                viewModel.getIntegrationUrl(
                    centerId = section.sectionId,
                    onUrlReceived = ShowMessageAction(
                        context = context,
                        viewModel = viewModel
                    )
                )
            }

            else -> {}
        }
    }
}
