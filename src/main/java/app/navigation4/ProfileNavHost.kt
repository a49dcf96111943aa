/*
 * Builds a profile navigation graph with one profile home destination. That destination shows
 * ProfileScreen and turns each of its click callbacks into an explicit activity launch. Each
 * callback builds an Intent and fills its extras from the callback argument or from repositories
 * reached through the shared ProfileViewModel. It then starts the activity from the supplied
 * context, except the permission-settings callback, which starts from the activity. The same view
 * model instance goes to ProfileScreen and is read by the wallet and workout callbacks.
 */
package app.navigation4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutDestination
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import com.zalnerix.workout.activities.CalendarDetailEventEditableActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import app.profile.ProfileScreen
import app.profile.progress.ProfileViewModel
import app.workout2.CalendarEditableEventData
import app.extensions.launchActivity
import navigation.route.composable
import util.UrlBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

/**
 * Every parameter except activity has a default: a remembered controller, the composition's
 * current context and a Koin-resolved view model. Callers therefore usually pass only the
 * activity.
 */
@Composable
fun ProfileNavHost(
    navController: NavHostController = rememberNavController(),
    activity: Activity,
    context: Context = LocalContext.current,
    viewModel: ProfileViewModel = koinViewModel()
) {
    // The start destination is the route's pattern, and the composable below registers the same
    // route, so the graph contains its own start.
    NavHost(
        navController = navController,
        startDestination = NavRoutes.profileHomeRoute.pattern
    ) {
        composable(NavRoutes.profileHomeRoute) {
            ProfileScreen(
                profileViewModel = viewModel,
                activity = activity,
                onClickQR = {
                    Intent(context, QrActivity::class.java).apply {
                        context.startActivity(this)
                    }
                },
                onClickSettings = {
                    Intent(context, SettingsActivity::class.java).apply {
                        context.startActivity(this)
                    }
                },
                onClickWallet = {
                    Intent(context, WebViewActivity::class.java).apply {
                        // The member's token goes into the custom URL of the centre.
                        val url = viewModel.loginRepository.getToken()
                        // getCenterId() is converted with toInt(), which throws
                        // NumberFormatException if the stored id is not a decimal integer.
                        val accessId = viewModel.centersRepository.getCenterId().toInt()
                        // URL_CUSTOM carries the address that UrlBuilder.getUrlBaseEasy builds
                        // from the centre id, the context and the value read from getToken.
                        putExtra(
                            "URL_CUSTOM",
                            UrlBuilder.getUrlBaseEasy(accessId, context, url)
                        )
                        // The primary colour is read as an int and sent under CUSTOM_COLOR.
                        val color = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                        putExtra("CUSTOM_COLOR", color)
                        // The activity is started only after both extras are set, because the
                        // Intent is handed over at startActivity and later changes would not reach
                        // it.
                        context.startActivity(this)
                    }
                },
                onClickOption = { args ->
                    if (args.typeHealthTest == ProfileTabCustomizationType.WEIGING_HISTORY) {
                        // The weighing-history type opens the history screen without passing args,
                        // and every other type goes to the health-test screen below.
                        context.launchActivity(WeightHistoryActivity::class.java)
                    } else {

                        Intent(context, HealthTestActivity::class.java).apply {
                            val bundle = bundleOf().apply {
                                // The whole args object travels as a Parcelable under
                                // healthTestArguments, so its type has to stay Parcelable.
                                putParcelable("healthTestArguments", args)
                            }
                            putExtras(bundle)
                            context.startActivity(this)
                        }
                    }
                },
                onClickRegisterWeight = {
                    Intent(context, RegisterWeightActivity::class.java).apply {
                        context.startActivity(this)
                    }
                },
                onClickManualRegisterWeight = {
                    Intent(context, ManualRegisterWeightActivity::class.java).apply {
                        context.startActivity(this)
                    }
                },
                onClickWorkout = { idWorkout ->
                    Intent(context, SeeWorkoutActivity::class.java).apply {
                        val bundle = bundleOf().apply {
                            // The workout id from the callback is sent together with the fixed id
                            // of WORKOUT_WITHOUT_LOCAL_SAVEABLE as its destination.
                            putString("workoutId", idWorkout)
                            putInt(
                                "destination",
                                WorkoutDestination.WORKOUT_WITHOUT_LOCAL_SAVEABLE.id
                            )
                            // finalizeAvailable and reassignActiveTraining both take the centre's
                            // canMemberAssignWorkout permission, read through two separate calls.
                            // Unless the setting changes between the calls, both are true or both
                            // are false.
                            putBoolean(
                                "finalizeAvailable",
                                viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberAssignWorkout
                            )
                            putBoolean(
                                "reassignActiveTraining",
                                viewModel.settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberAssignWorkout
                            )
                        }
                        putExtras(bundle)
                        context.startActivity(this)
                    }
                },
                onClickSession = {
                    it.session?.let { session ->
                        Intent(context, CalendarDetailsActivity::class.java).apply {
                            // Nothing is launched when the item's session is null. Otherwise
                            // logType 1 is sent with the session and the item's two image URLs.
                            val bundle = bundleOf().apply {
                                putInt("logType", 1)
                                putParcelable("session", session)
                                putString("urlImage", it.urlSession)
                                putString("urlImageBackground", it.urlSessionBackground)
                            }
                            putExtras(bundle)
                            context.startActivity(this)
                        }
                    }
                },
                onClickActivityOrSport = {
                    Intent(context, CalendarDetailsActivity::class.java).apply {
                        // CalendarDetailsActivity also serves sessions and booked activities, and
                        // the logType value with the parcel key tells these cases apart.
                        val idTypeWorkout = it.idTypeWorkout
                        val bundle = bundleOf().apply {
                            // An idTypeWorkout of 13 maps to 13, and 5, 6 or 7 pass through
                            // unchanged. Any other value, such as 4 or 8, becomes 0.
                            val logType = when (idTypeWorkout) {
                                13 -> 13
                                in 5..7 -> it.idTypeWorkout
                                else -> 0
                            }
                            putInt("logType", logType)
                            // The exercise itself is the parcel, and the chosen logType travels
                            // beside it.
                            putParcelable("exercise", it)
                        }
                        putExtras(bundle)
                        context.startActivity(this)
                    }
                },
                onClickBookedActivity = {
                    Intent(context, CalendarDetailsActivity::class.java).apply {
                        val bundle = bundleOf().apply {
                            // Booked activities use logType 14, a value the exercise mapping above
                            // never produces.
                            putInt("logType", 14)
                            putParcelable("bookedActivity", it)
                        }
                        putExtras(bundle)
                        context.startActivity(this)
                    }
                },
                onAddNewActivity = {
                    Intent(context, RegisterLogsInCalendarActivity::class.java).apply {
                        val bundle = bundleOf().apply {
                            // The Long passed to the callback goes through unchanged under
                            // timeInMillis.
                            putLong("timeInMillis", it)
                        }
                        putExtras(bundle)
                        context.startActivity(this)
                    }
                },
                onClickPermissionSettings = {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Uri.fromParts builds a package-scheme URI from the activity's package
                        // name with no fragment, so the settings screen opens for this app.
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        data = uri
                        activity.startActivity(this)
                    }
                },
                onClickProgramEvent = {
                    Intent(
                        context,
                        CalendarDetailEventEditableActivity::class.java
                    ).apply {
                        // Null event ids become empty strings and a null details type becomes -1,
                        // so CalendarEditableEventData always gets non-null values under
                        // EVENT_SELECTED_KEY.
                        putExtra(
                            "EVENT_SELECTED_KEY",
                            CalendarEditableEventData(
                                idProgram = it.eventIdValidated ?: "",
                                idTrainingProgramDetail = it.eventIdTrainingProgram ?: "",
                                detailType = it.eventDetailsType ?: -1
                            )
                        )
                        context.startActivity(this)
                    }
                },
            )
        }
    }
}
