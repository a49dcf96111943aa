/*
 * Turns each NavAction sent by the diary tab into a side effect: starting an Activity with the
 * extras it expects, starting a view intent, or sending a broadcast with an action string. Because
 * the class is a function type, an instance can be passed straight in as the tab's callback. The
 * view model is read only for stored values: the primary colour, the login token, the centre id,
 * and whether the rewards tutorial is done or inactive. All three rewards screens are gated on
 * that last check and fall back to the tutorial. Action types with no branch reach the final else
 * and do nothing.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction
import app.redeem.nav.RewardsRoutes
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.inductionassistant.ui.activities.InductionAssistantActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsRequestedActivity
import com.zalnerix.services.ui.activities.NavDetailsServicesActivity
import com.zalnerix.services.ui.activities.ServicesActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.timetablebooking.ui.activities.TimetableBookingActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.dalvotix.ui.activity.DalvoTixActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import com.zalnerix.workout.activities.ProgramsActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import utils.startActivity
import util.UrlBuilder

class NavActionHandler(
    private val context: Context,
    private val viewModel: TabDiaryViewModel
) : (NavAction) -> Unit {
    /**
     * Activities start directly from the stored context. Each handled subtype needs its own
     * branch, because the trailing else quietly absorbs any type that has none.
     */
    override fun invoke(action: NavAction) {
        when (action) {
            is NavAction.ShowRewardsTutorial -> startRewardsTutorial(context, action.isDiary)
            is NavAction.OpenUrl -> {
                val link: String = action.url
                // Links containing this substring go to the system as an ACTION_VIEW intent
                // instead of the in-app web view. For example, a link with it leaves the app,
                // while any other URL loads inside WebViewActivity.
                if (link.contains("onelink.to")) {
                    val launchApp = Intent(Intent.ACTION_VIEW)
                    launchApp.data = Uri.parse(link)
                    context.startActivity(launchApp)
                } else {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("URL_CUSTOM", link)
                    // The primary colour is read each time a link is opened, so the web view picks
                    // up the current theme colour.
                    intent.putExtra(
                        "CUSTOM_COLOR",
                        viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                    )
                    context.startActivity(intent)
                }
            }

            is NavAction.OpenQr -> startActivity(context, QrActivity::class.java)
            is NavAction.OpenSettings -> startActivity(context, SettingsActivity::class.java)
            is NavAction.OpenCenterWeb -> {
                val intent = Intent(context, WebViewActivity::class.java)
                // The token and the centre id are read fresh on each tap. The centre id is
                // converted to Int before UrlBuilder combines both into the centre's URL.
                val loginId = viewModel.loginRepository.getToken()
                val idCenter = viewModel.centersRepository.getCenterId().toInt()
                intent.putExtra(
                    "URL_CUSTOM",
                    UrlBuilder.getUrlBaseEasy(idCenter, context, loginId)
                )
                intent.putExtra(
                    "CUSTOM_COLOR",
                    viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                )
                context.startActivity(intent)
            }

            is NavAction.ShowRewards -> {
                // ShowRewards, OpenRewards and RedeemReward share this gate. While the tutorial is
                // pending, the tutorial opens with its flag set to true, and this code never opens
                // the requested screen after it.
                if (viewModel.isTutorialDoneOrInactive()) {
                    val intentToRewardsActivity = Intent(context, RewardsActivity::class.java)
                    // This branch differs from OpenRewards only in this extra: here it names the
                    // rewards route, and there it is an empty string.
                    intentToRewardsActivity.putExtra(
                        "specificNavigation",
                        RewardsRoutes.rewardsRoute.pattern
                    )
                    context.startActivity(intentToRewardsActivity)
                } else {
                    startRewardsTutorial(context, true)
                }
            }
            is NavAction.OpenRewards -> {
                if (viewModel.isTutorialDoneOrInactive()) {
                    val intent = Intent(context, RewardsActivity::class.java)
                    intent.putExtra(
                        "specificNavigation",
                        ""
                    )
                    context.startActivity(intent)
                } else {
                    startRewardsTutorial(context, true)
                }
            }
            is NavAction.RedeemReward -> {
                if (viewModel.isTutorialDoneOrInactive()) {
                    val intent = Intent(context, RewardsRequestedActivity::class.java)
                    // The redeem view data from the action is forwarded unchanged under this key.
                    intent.putExtra(
                        "rewardRequestedNavKey",
                        action.redeemViewData
                    )
                    context.startActivity(intent)
                } else {
                    startRewardsTutorial(context, true)
                }
            }
            is NavAction.Profile -> {
                val intent = Intent(context, InductionAssistantActivity::class.java)
                // Profile opens the induction assistant with a default-constructed config, unlike
                // the InductionAssistant branch below.
                intent.putExtra(
                    "inductionConfigData",
                    InductionAssistantConfigData()
                )
                context.startActivity(intent)
            }

            is NavAction.CreateWorkout -> startActivity(context, CreateWorkoutActivity::class.java)

            is NavAction.OpenCourse -> {
                val intent = Intent(context, SeeWorkoutActivity::class.java)
                intent.putExtra(
                    "workoutId",
                    action.id
                )
                // The destination extra carries the enum's id, not the enum itself, and marks the
                // opened workout as an assigned one.
                intent.putExtra(
                    "destination",
                    WorkoutDestination.WORKOUT_ASSIGNED.id
                )
                context.startActivity(intent)
            }
            is NavAction.OpenTraining -> {
                startActivity(context, TrainingActivity::class.java)
            }
            is NavAction.OpenProgram -> {
                val intent = Intent(context, ProgramsActivity::class.java)
                // The program id from the action is the only extra ProgramsActivity gets from this
                // branch.
                intent.putExtra("programId", action.programId)
                context.startActivity(intent)
            }
        is NavAction.OpenManualWeight -> {
            startActivity(context, ManualRegisterWeightActivity::class.java)
        }
        is NavAction.OpenRegisterWeight -> {
            startActivity(context, RegisterWeightActivity::class.java)
        }
        is NavAction.BookTimetable -> {
            val intent = Intent(context, TimetableBookingActivity::class.java)
            // The action's payload is attached directly, so its type must be one that
            // Intent.putExtra accepts.
            intent.putExtra(
                "timetableBookingAction",
                action.timetableBookingAction
            )
            context.startActivity(intent)
        }
        is NavAction.OpenServices -> {
            startActivity(context, ServicesActivity::class.java)
        }

        is NavAction.InductionAssistant -> {
            val intent = Intent(context, InductionAssistantActivity::class.java)
            // This action always opens the assistant without a configuration
            intent.putExtra(
                "inductionConfigData",
                null as Parcelable?
            )
            context.startActivity(intent)
        }

        is NavAction.BookingConfirm -> {
            // BookingConfirm goes to the services details screen and uses the same key name that
            // OpenScheduledVideoCall uses below.
            val intent = Intent(context, NavDetailsServicesActivity::class.java)
            intent.putExtra(
                "bookingAction",
                action.bookingAction
            )
            context.startActivity(intent)
        }

        is NavAction.OpenFaceRecognition -> startActivity(context, FaceRecognitionActivity::class.java)
        is NavAction.OpenDalvoTix -> startActivity(context, DalvoTixActivity::class.java)
        is NavAction.NavToChat -> context.sendBroadcast(
            Intent(
                "com.Zaltalin.TgApp.NAV_TO_CHAT"
            )
        )

        is NavAction.Store -> startActivity(context, TrainingActivity::class.java)
        is NavAction.OpenSelfAssignedWorkouts -> startActivity(context, SelfAssignedWorkoutListActivity::class.java)
        is NavAction.NavToProfile -> context.sendBroadcast(
            Intent(
                "com.Zaltalin.TgApp.NAV_TO_PROFILE"
            )
        )

        is NavAction.OpenQuestionnaires -> startActivity(context, QuestionnairesActivity::class.java)
        is NavAction.NavToShop -> context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))
        is NavAction.OpenNotificationHistory -> {
            val intent = Intent(context, NotificationHistoryActivity::class.java)
            // The extras are written explicitly, with idPush set to -1 and message set to null, so
            // both keys are present in the intent rather than missing.
            val extras = Bundle()
            extras.putInt("idPush", -1)
            extras.putString("message", null)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
        is NavAction.ViewDiet -> {
            val intent = Intent(context, DietActivity::class.java)
            val extras = Bundle()
            // The diet view data goes into a Bundle as a Parcelable, and that Bundle is merged
            // into the intent's extras.
            extras.putParcelable("dietDay", action.dietViewData)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
        is NavAction.ScrollToContact -> context.sendBroadcast(
            Intent(
                "com.Zaltalin.TgApp.SCROLL_TO_CONTACT"
            )
        )

        is NavAction.OpenScheduledVideoCall -> {
            val intent = Intent(context, ScheduledVideoCallActivity::class.java)
            val extras = Bundle()
            // This uses the same key as BookingConfirm, but the value is added through a Bundle
            // instead of putExtra.
            extras.putParcelable("bookingAction", action.bookingAction)
            intent.putExtras(extras)
            context.startActivity(intent)
        }

        // The home's own actions (the rewards tab, a trainer, the WOD app, notifications) are not
        // screens of this handler
        else -> Unit
    }
}
}
