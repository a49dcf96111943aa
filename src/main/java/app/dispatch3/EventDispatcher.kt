/*
 * EventDispatcher pairs an integer tag with a target object and implements several callback
 * interfaces, so one instance can serve as a LiveData observer, a listener-list event, a value
 * consumer, a failure listener, a database function or an IME content listener. onChanged switches
 * on mType to pick screen logic. It casts mTarget to the fragment, activity or component that
 * branch expects, casts the emitted value to that branch's payload type, then updates views,
 * adapters, dialogs or navigation. invoke also switches on mType, while accept, apply, onFailure
 * and onCommitContent ignore it and depend only on the target's class. Callers must pair each
 * mType with a target of the matching class, because every branch casts without checking and a
 * mismatch throws ClassCastException. Any mType that onChanged does not list falls through to the
 * sport-save handler.
 */
package app.dispatch3

import android.content.ClipData
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputContentInfo
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import app.booking.AddToCalendarListener
import app.booking.CancelDialogListener
import app.booking.MyReservationsFragment
import app.booking.TimetableBookingFragment
import app.callback.StoreOperations
import app.callback.TabConfigurator
import app.callbacks.DataAccessBackListener
import app.chart.LineChartData
import app.config.DateUtils
import app.config.LocaleHelper
import app.config.ResultCallback
import app.crash.CrashReporter
import app.dates.DateFormatter
import app.dialogs.ResultScreenFragment
import app.diary.components.WeightComponent
import app.format.NumberFormatter
import app.healthtest.adapters.CooperTestAdapter
import app.healthtest.adapters.DownloadTestAdapter
import app.healthtest.adapters.WeighingHistoryAdapter
import app.healthtest.databinding.SnackbarHealthTestBinding
import app.healthtest.header.TestHeader
import app.healthtest.header.TypedTestHeader
import app.healthtest.model.CooperTestResult
import app.adapters.BookingDetailAdapter
import app.induction.listeners.BookingDetailClickListener
import app.language.LanguageAdapter
import app.login.model.AccessNavigationTarget
import app.media.ClickDispatcher
import app.mediautil.ListenerList
import app.mediautil.ValueConsumer
import app.ralviza.CustomTabOpener
import app.playback.PlaybackListener
import app.questionnaires.adapters.FormPagerAdapter
import app.register.navigation.AccessMessageFragment
import app.register.navigation.RegisterFragment
import app.runnables.DelayedTask
import app.tasks.FailureListener
import app.workout.callbacks.ObsaLinExerciseListRetryListener
import app.ui.actions.ActionClickListener
import app.ui.clicklisteners.ConfirmDialogFactory
import ui.clicklisteners.ViewClickListener
import app.ui.click.DialogActionClickListener
import app.ui.transformers.PageTransformerDispatcher
import app.video.getVideoTrack
import app.viewcompat.ContentPayload
import app.viewcompat.ViewHelper
import chat.viewmodel.VideoCallGroupViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingData
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.healthtest.ui.fragments.cooper.CooperTestFragment
import com.zalnerix.healthtest.ui.fragments.ralviza.RalviZaFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.fragment.ConfigVerifyAccess2faFragment
import com.zalnerix.login.fragment.VerifyEmailFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import com.zalnerix.settings.ui.ChangeLanguageFragment
import com.zalnerix.settings.ui.DataAccessSettingsFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment

/**
 * mType selects the branch in onChanged and invoke, and mTarget is the object that branch casts
 * and acts on. JvmField exposes both to Java callers as plain fields with no getters.
 */
class EventDispatcher(
    @JvmField val mType: Int,
    @JvmField val mTarget: Any?
) : CommitContentListener, StoreOperations.Function<Any?, Any?>, ListenerList.Event<Any?>,
    ValueConsumer<Any?>, Observer<Any?>, FailureListener {

    /**
     * Handles type 26. It applies the result of a favorite add or remove to the reservations list
     * and redraws it. The toast on failure does not stop the update: the loop below still runs, so
     * the flags are rewritten either way.
     */
    private fun onFavoriteUpdated(value: Any?) {
        val fragment = mTarget as MyReservationsFragment
        val result = value as UpdateFavoriteActivity
        if (!result.result) {
            Toast.makeText(
                fragment.context,
                R.string.txt_not_process_favorite,
                Toast.LENGTH_LONG
            ).show()
        }
        val adapter = fragment._adapter
        // Each entry is destructured and its first component ignored. Every schedule in every
        // group whose activity id matches is updated, so an activity that appears in several
        // groups changes in all of them.
        adapter.listReservations.forEach { (_, schedules) ->
            schedules.forEach { schedule ->
                if (schedule.activity.id == result.idActivity) {
                    // Worked cases: adding with success sets favorite to true and adding with
                    // failure sets it to false. Removing with success sets it to false and
                    // removing with failure sets it to true, so a failed call leaves the flag at
                    // its value before the attempt.
                    schedule.favorite = if (result.isAddFavorite) result.result else !result.result
                }
            }
        }
        // A full redraw is used because matching rows can sit in any group and their adapter
        // positions are not tracked here.
        adapter.notifyDataSetChanged()
    }

    /**
     * Handles type 27. The outcomes are checked in a fixed order: success first, then a plain
     * message, then a booking exception, and otherwise a timeout path that reports diagnostics and
     * shows a retry screen.
     */
    private fun onBookingResult(value: Any?) {
        val fragment = mTarget as TimetableBookingFragment
        val result = value as BookingResult
        // Runs before any branch, so the active dialog, if one exists, receives onConfirm whatever
        // the outcome.
        fragment._activeDialog?.onConfirm()
        if (result.result) {
            val schedule = result.schedule
            // Booking state 3 offers adding the booking to the calendar
            if (schedule != null && schedule.bookingState == 3) {
                // The row index is read from the fragment so the adapter row can be refreshed
                // after the result screen is shown.
                val position = fragment.scheduleIndex
                val data = ResultData(
                    title = fragment.getString(R.string.txt_congratulations),
                    subtitle = fragment.getString(R.string.txt_booking_completed),
                    text1 = fragment.getString(R.string.txt_booking_completed_msg),
                    text2 = fragment.getString(R.string.txt_quest_add_to_calendar),
                    type = TypeResultScreen.ADD_BOOKING_CALENDAR,
                    level = LevelResultScreen.SUCCESS,
                    addBookingCalendarListener = AddToCalendarListener(
                        fragment,
                        schedule
                    ),
                    textButton2 = fragment.getString(R.string.txt_add_to_calendar),
                    textButton1 = fragment.getString(R.string.txt_not_neccesary)
                )
                // Shown on the fragment's child fragment manager with an empty tag.
                ResultScreenFragment().apply {
                    resultData = data
                    show(
                        fragment.childFragmentManager,
                        ""
                    )
                }
                // The row refresh runs after the dialog is shown, so the list behind the dialog
                // reflects the new state.
                fragment.adapter?.updateSchedule(schedule, position)
            } else if (schedule != null) {
                // Any other booking state only refreshes the row with no result screen. A success
                // that carries a null schedule changes nothing on screen.
                fragment.adapter?.updateSchedule(
                    schedule,
                    fragment.scheduleIndex
                )
            }
        } else if (result.message != null) {
            // A non-null message takes priority over a booking exception, even when both are
            // present.
            Toast.makeText(fragment.context, result.message!!, Toast.LENGTH_LONG)
                .show()
        } else if (result.bookingException != null) {
            // Codes 1120 through 1131 inclusive, plus 7033, are handed to the fragment's own
            // showBookingError. Any other code shows the exception's msg in a long toast, or an
            // empty string when msg is null.
            when (result.bookingException?.code) {
                in 1120..1131, 7033 -> {
                    fragment.showBookingError(result.bookingException)
                }

                else -> {
                    Toast.makeText(
                        fragment.context,
                        result.bookingException?.msg
                            ?: "",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            // Reached when the call failed with neither a message nor an exception. The center and
            // user ids are read so they can be attached to the crash report below.
            val idCenter = fragment.viewModel.centerSettings.idCenter
            val idUser = fragment.viewModel.userSettings.idUser
            // Three custom keys are set before the analytics call, so any later crash report
            // carries the timeout flag and both ids. idUser is converted to a string because the
            // keys are set as strings.
            CrashReporter.getInstance().core.setCustomKey("signalr_timeout", true.toString())
            CrashReporter.getInstance().core.setCustomKey("idcenter", idCenter)
            CrashReporter.getInstance().core.setCustomKey("iduser", idUser.toString())
            FirebaseAnalytics.getInstance(fragment.requireContext())
                .a.c(null, "Evnt_SignalR_TimeOut", null, false)
            // The error screen's single button uses CancelDialogListener with the try-again label.
            val data = ResultData(
                title = fragment.getString(R.string.txt_ops),
                subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                text1 = fragment.getString(R.string.txt_booking_error),
                text2 = fragment.getString(R.string.msg_remember_connection_status),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR,
                listener1 = CancelDialogListener(fragment),
                textButton1 = fragment.getString(R.string.btn_txt_try_again)
            )
            ResultScreenFragment().apply {
                resultData = data
                show(
                    fragment.childFragmentManager,
                    ""
                )
            }
        }
    }

    /**
     * Fallback for every mType that onChanged does not list. true finishes the host activity.
     * false restarts the button animation and shows the shared error dialog. null also restarts
     * the animation but shows only a short generic toast.
     */
    private fun onSportSaved(value: Any?) {
        val fragment = mTarget as AddOrReplaceSportDetailFragment
        (value as Boolean?)?.let { success ->
            if (success) {
                fragment.activity?.finish()
            } else {
                fragment.startButtonAnimation()
                DateUtils.showErrorDialog(
                    fragment.requireContext(),
                    fragment.childFragmentManager
                )
            }
        } ?: run {
            fragment.startButtonAnimation()
            Toast.makeText(
                fragment.requireContext(),
                R.string.txt_generic_error_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Consumer path. mTarget holds an Exception, and value is cast to the consumer type and passed
     * that exception through its e call.
     */
    override fun accept(value: Any?) {
        val error = mTarget as Exception
        (value as com.google.android.exoplayer2.drm.c_2.a_2).e(error)
    }

    /**
     * mTarget is the SQL text and value is the database. The target statement runs first, then
     * every row in events with num_attempts of 16 or more is deleted, and null is always returned.
     * Because the delete runs second, it sees the first statement's changes: a row the first
     * statement takes from 15 to 16 is removed in the same call.
     */
    override fun apply(value: Any?): Any? {
        val statement = mTarget as String
        val database = value as SQLiteDatabase
        database.compileStatement(statement).execute()
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
        return null
    }

    /**
     * Forwards the failure unchanged to the ResultCallback held in mTarget.
     */
    override fun onFailure(error: Exception) {
        (mTarget as ResultCallback).onError(error)
    }

    /**
     * Bridges an IME commit into the target view's receive-content path. It returns true only when
     * the view reports that nothing of the payload is left over.
     */
    override fun onCommitContent(
        inputContentInfo: ContentInfoWrapper,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val view = mTarget as View
        val sdk = Build.VERSION.SDK_INT
        var extras = opts
        // Flag 1 asks for a read permission grant on the content URI
        if (sdk >= 25 && (flags and 1) != 0) {
            // If the permission request throws, the failure is logged and false is returned, so
            // the IME is told the content was not taken and no payload is built.
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val info = inputContentInfo.impl.unwrap() as InputContentInfo
            // The caller's bundle is copied rather than changed, and a new one is made when opts
            // is null, so the info key can be added without touching the caller's object.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = inputContentInfo.impl
        // The clip holds the content's description and exactly one item, the content URI.
        val clip = ClipData(impl.description, ClipData.Item(impl.contentUri))
        // The API 31 builder is chosen on SDK 31 and above, and the legacy builder otherwise. Both
        // receive the same clip and the same source value 2.
        val builder: ContentPayload.Builder = if (sdk >= 31) {
            ContentPayload.ApiBuilder(clip, 2)
        } else {
            ContentPayload.LegacyBuilder(clip, 2)
        }
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(extras)
        // A null return from performReceiveContent makes this true. Any non-null leftover makes
        // the commit report false.
        return ViewHelper.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Observer entry point. mType picks the branch, and each branch expects its own target class
     * and payload type.
     */
    override fun onChanged(value: Any?) {
        when (mType) {
            // Type 5: a non-null access payload opens the group video call with the room token and
            // identity. A null payload is ignored.
            5 -> {
                val fragment = mTarget as ScheduledVideoCallFragment
                val videoCallData = value as ScheduledVideoCallDataAccessDto?
                if (videoCallData != null) {
                    val navController = fragment.navController
                    val accessToken = videoCallData.accessToken
                    val identity = videoCallData.identity
                    val destination = navController.currentDestination
                    // Navigation runs only when the current destination defines this action.
                    // Without the check, a repeated emission after leaving the screen would make
                    // navigate throw IllegalArgumentException.
                    if (destination != null &&
                        destination.getAction(R.id.action_scheduled_video_call_fragment_to_video_call_activity) != null
                    ) {
                        val bundle = Bundle()
                        // isOneToOne is always false here, since this path opens group rooms.
                        bundle.putBoolean("isOneToOne", false)
                        bundle.putString("roomToken", accessToken)
                        bundle.putString("roomId", identity)
                        navController.navigate(
                            R.id.action_scheduled_video_call_fragment_to_video_call_activity,
                            bundle
                        )
                    }
                }
            }

            // Type 6: moves the main video view between dominant speakers. A null event, or any
            // other event type, does nothing.
            6 -> {
                val fragment = mTarget as VideoCallGroupFragment
                when (val event = value as VideoCallGroupViewModel.SpeakerEvent?) {
                    is VideoCallGroupViewModel.SpeakerEvent.DominantSpeakerChanged -> {
                        // The previous speaker's sink is removed before the new one is added, so
                        // the main view is never fed by two tracks at once.
                        event.previousSpeaker?.getVideoTrack()
                            ?.removeSink(fragment.binding.principalVideoView)
                        val newSpeaker = event.newSpeaker
                        newSpeaker?.getVideoTrack()
                            ?.addSink(fragment.binding.principalVideoView)
                        // With no new speaker, the waiting-for-participants frame is shown instead
                        // of an empty video view.
                        if (newSpeaker == null) {
                            fragment.binding.frameWaitParticipants.visibility = View.VISIBLE
                        } else {
                            fragment.binding.frameWaitParticipants.visibility = View.GONE
                        }
                    }

                    is VideoCallGroupViewModel.SpeakerEvent.DominantSpeakerRemoved -> {
                        // Only the first remote video track is detached. Any exception is
                        // swallowed, so a speaker whose tracks are already gone cannot crash the
                        // observer.
                        try {
                            event.speaker.remoteVideoTracks.firstOrNull()
                                ?.remoteVideoTrack
                                ?.removeSink(fragment.binding.principalVideoView)
                        } catch (ex: Exception) {
                            // ignored
                        }
                    }

                    else -> {}
                }
            }

            // Type 8: renders the current weight card for the diary.
            8 -> {
                val component = mTarget as WeightComponent
                val data = value as CurrentWeightData?
                component.viewModel.currentWeight.removeObserver(component.weightObserver)
                // The weightObserver is removed from currentWeight before anything is drawn, so
                // this branch's drawing is not tied to that observer staying registered.
                val settingsRepository = component.settingsRepository
                if (data != null) {
                    // With data, the loader is hidden and weight, fat mass and muscle mass are
                    // each formatted with the argument 1.
                    component.binding.progressLayout.visibility = View.GONE
                    component.binding.weightData.tvWeight.text =
                        NumberFormatter.formatDecimal(data.weight, 1)
                    component.binding.weightData.tvMassFat.text =
                        NumberFormatter.formatDecimal(data.massFat, 1)
                    component.binding.weightData.tvMassMuscle.text =
                        NumberFormatter.formatDecimal(data.massMuscle, 1)
                    // The scale button is shown only when the center permits the Bluetooth scale.
                    // It is never hidden in this branch.
                    if (settingsRepository.configuration.centerPermission.isActiveBtScale) {
                        (component.binding.scaleButton.frameScale as FrameLayout).visibility =
                            View.VISIBLE
                    }
                    component.binding.weightData.containerWeight.visibility = View.VISIBLE
                } else {
                    // Without data, the weight container is hidden. If the scale button cannot be
                    // offered either, the hosting MainDiaryFragment removes the weight component
                    // from the diary.
                    component.binding.progressLayout.visibility = View.GONE
                    component.binding.weightData.containerWeight.visibility = View.GONE
                    if (settingsRepository.configuration.centerPermission.isActiveBtScale) {
                        (component.binding.scaleButton.frameScale as FrameLayout).visibility =
                            View.VISIBLE
                    } else {
                        (component.lifecycleOwner as MainDiaryFragment)
                            .hideDiaryComponent(DiaryComponentEnum.WEIGHT)
                    }
                }
            }

            // Type 9: when the value is true and a day is selected, that day's diet is requested
            // again. false or no selection does nothing.
            9 -> {
                val fragment = mTarget as DietFragment
                val result = value as Boolean
                if (result) {
                    val daySelectedString = fragment.binding.calendarView.daySelectedString
                    if (daySelectedString != null) {
                        fragment.viewModel.requestDietDay(daySelectedString, true, null)
                    }
                }
            }

            // Type 10: the emitted value is ignored. Any emission shows the loader and reloads the
            // diet.
            10 -> {
                val fragment = mTarget as DietLOPDFragment
                fragment.binding.progressLayout.visibility = View.VISIBLE
                fragment.viewModel.loadDiet()
            }

            // Type 11: true fills and slides in the health-test snackbar. false leaves it as it is
            // and does not hide it.
            11 -> {
                val activity = mTarget as HealthTestActivity
                val show = value as Boolean
                if (show) {
                    val snackbar = activity.binding.snackbarHealthTest as SnackbarHealthTestBinding
                    snackbar.setPrimaryColor(activity.viewModel.settingsRepository.appColors.primaryColor)
                    snackbar.setSecondaryColor(activity.viewModel.settingsRepository.appColors.secondaryColor)
                    // Each button gets a dispatcher object built from a type code and the activity
                    // (8, 13 and 11), and that object decides what the button does.
                    snackbar.buttonClose.setOnClickListener(ViewClickListener(8, activity))
                    snackbar.buttonAccept.setOnClickListener(ClickDispatcher(13, activity))
                    snackbar.buttonInfo.setOnClickListener(ActionClickListener(11, activity))
                    // The title comes from the test type. The description uses the test's own text
                    // when it is non-null and that type's default explanation otherwise. Other
                    // test types leave both texts unchanged.
                    when (activity.args.healthTest.typeHealthTest) {
                        ProfileTabCustomizationType.MEASUREMENTS -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_measurements_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_measurements_test)
                        }

                        ProfileTabCustomizationType.ROCKPORT_TEST -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_rockport_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_rockport_test)
                        }

                        ProfileTabCustomizationType.COOPER_TEST -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_cooper_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_cooper_test)
                        }

                        ProfileTabCustomizationType.FLEXIBILITY_TEST -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_flexibility_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_flexibility_test)
                        }

                        ProfileTabCustomizationType.VO2_MAX_TEST -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_vo2_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_vo2_test)
                        }

                        ProfileTabCustomizationType.ONE_RM_TEST -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_strength_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_strength_test)
                        }

                        ProfileTabCustomizationType.BLOOD_PRESSURE -> {
                            snackbar.tvTitle.text =
                                activity.getString(R.string.txt_blood_pressure_snack_title)
                            snackbar.tvDescription.text = activity.args.healthTest.description
                                ?: activity.getString(R.string.txt_explanation_blood_pressure_test)
                        }

                        else -> {}
                    }
                    // The animation is started on the view before it becomes visible, so the
                    // snackbar appears by sliding up from the bottom.
                    val view = snackbar.root
                    view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_bottom_up))
                    view.visibility = View.VISIBLE
                }
            }

            // Type 12: the loader is hidden whether or not a result arrived.
            12 -> {
                val fragment = mTarget as CooperTestFragment
                val result = value as CooperTestResult?
                fragment.binding.progressLayout.visibility = View.GONE
                if (result != null) {
                    val args = fragment.args
                    val testData = result.testData
                    // The header is told the list is empty when the test list has no entries, and
                    // it receives the result's chart data.
                    val empty = testData.tests.isEmpty()
                    val header = TestHeader(args.title, fragment, empty, result.lineData)
                    val binding = fragment.binding
                    // Distances are shown in the unit system and distance unit that the view model
                    // reports.
                    val adapter = CooperTestAdapter(
                        header,
                        testData,
                        fragment.viewModel.isImperialSystem(),
                        fragment.viewModel.getDistanceUnit()
                    )
                    binding.rvCooperTest.adapter = adapter
                    val recyclerView = fragment.binding.rvCooperTest
                    recyclerView.startAnimation(
                        AnimationUtils.loadAnimation(recyclerView.context, R.anim.anim_fade_in)
                    )
                    recyclerView.visibility = View.VISIBLE
                } else {
                    // A null result shows a toast and keeps the list hidden.
                    Toast.makeText(
                        fragment.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Type 13: a null list is treated like an empty one. The header gets empty set to true
            // and no chart data, and the adapter still receives the null list.
            13 -> {
                val fragment = mTarget as RalviZaFragment
                val list = value as DownloadTestData?
                fragment.binding.progressLayout.visibility = View.GONE
                val args = fragment.args
                val empty = list == null || list.isEmpty()
                val header = TestHeader(args.title, fragment, empty, null)
                val binding = fragment.binding
                // Items are opened through a CustomTabOpener tied to the fragment.
                val opener = CustomTabOpener(fragment)
                val adapter = DownloadTestAdapter(header, list, opener, binding.primaryColor)
                binding.rvRalviZa.adapter = adapter
                val recyclerView = fragment.binding.rvRalviZa
                recyclerView.startAnimation(
                    AnimationUtils.loadAnimation(recyclerView.context, R.anim.anim_fade_in)
                )
                recyclerView.visibility = View.VISIBLE
            }

            // Type 14: the first emission builds the adapter, and later emissions reuse it.
            14 -> {
                val fragment = mTarget as WeigingHistoryFragment
                @Suppress("UNCHECKED_CAST")
                val data = value as Pair<WeightDataDetailsType, LineChartData>?
                val adapter = fragment.adapter
                if (adapter == null) {
                    val settings = fragment.viewModel.settingsRepository.regionalSettings
                    val args = fragment.args
                    // On first build with null data, the header is empty, the list stays empty and
                    // the type defaults to WEIGHT.
                    val empty = data == null
                    val header = TypedTestHeader(args.title, fragment, empty, data?.second)
                    val list = ArrayList<WeightUnitData>()
                    if (data != null) {
                        // The rows come from the view model's weightList, not from the emitted
                        // pair. The pair supplies only the type and the chart data.
                        list.addAll(fragment.viewModel.weightList)
                    }
                    val type = data?.first ?: WeightDataDetailsType.WEIGHT
                    val lineData = data?.second
                    val listener = fragment.weighingListener
                    val primaryColor = fragment.binding.primaryColor
                    val newAdapter = WeighingHistoryAdapter(
                        list,
                        type,
                        header,
                        lineData,
                        listener,
                        settings,
                        primaryColor
                    )
                    fragment.adapter = newAdapter
                    fragment.binding.rvWeighingHistory.adapter = newAdapter
                    fragment.binding.progressLayout.visibility = View.GONE
                    fragment.binding.rvWeighingHistory.visibility = View.VISIBLE
                } else if (data != null) {
                    val type = data.first
                    val lineData = data.second
                    val listData = fragment.viewModel.weightList
                    adapter.type = type
                    adapter.lineData = lineData
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, then fully redrawn.
                    adapter.listData.clear()
                    adapter.listData.addAll(listData)
                    adapter.notifyDataSetChanged()
                    fragment.binding.progressLayout.visibility = View.GONE
                    fragment.binding.rvWeighingHistory.visibility = View.VISIBLE
                }
            }

            // Type 15: a null task list shows a toast, but the loader is still hidden and the
            // content still fades in, with no tasks set.
            15 -> {
                val fragment = mTarget as InductionAssistantListFragment
                val tasks = value as OnBoardingTaskList?
                if (tasks != null) {
                    fragment.setTasks(tasks.toTypedArray())
                } else {
                    Toast.makeText(
                        fragment.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                fragment.binding.progressLayout.visibility = View.GONE
                val layoutContent = fragment.binding.layoutContent
                layoutContent.startAnimation(
                    AnimationUtils.loadAnimation(layoutContent.context, R.anim.anim_fade_in)
                )
                layoutContent.visibility = View.VISIBLE
            }

            // Type 16: the loader is hidden first. A null list shows a toast and keeps the list
            // hidden.
            16 -> {
                val fragment = mTarget as InductionBookingDetailFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<BookingData>?
                fragment.binding.progressLayout.visibility = View.GONE
                if (list != null) {
                    // For cancellations with at least one booking, the description names the first
                    // booking's date. It is formatted with the center's IANA time zone and
                    // localized month names.
                    if (fragment.args.bookingAction.type == BookingActionType.CANCEL_APPOINTMENT &&
                        list.isNotEmpty()
                    ) {
                        val binding = fragment.binding
                        val date = list[0].date
                        val format = fragment.getString(R.string.txt_format_date_2)
                        val months = DateUtils.getMonthNames(fragment.requireContext())
                        val formattedDate = DateFormatter.formatDate(
                            date,
                            format,
                            fragment.viewModel.settingsRepository.centerSettings.zoneIana,
                            months
                        )
                        binding.tvDescription.text =
                            fragment.getString(R.string.txt_booking_asigned_msg, formattedDate)
                    }
                    val binding = fragment.binding
                    val bookingAction = fragment.args.bookingAction
                    val clickListener = BookingDetailClickListener(fragment)
                    val primaryColor = fragment.binding.primaryColor
                    val secondaryColor = fragment.viewModel.settingsRepository.appColors.secondaryColor
                    // The adapter is set even for an empty list.
                    binding.rvBookingDetailList.adapter = BookingDetailAdapter(
                        list,
                        bookingAction,
                        clickListener,
                        primaryColor,
                        secondaryColor
                    )
                    // An empty list shows the empty layout instead of fading in the list.
                    if (list.isEmpty()) {
                        fragment.binding.layoutEmpty.visibility = View.VISIBLE
                    } else {
                        val recyclerView = fragment.binding.rvBookingDetailList
                        recyclerView.startAnimation(
                            AnimationUtils.loadAnimation(recyclerView.context, R.anim.anim_fade_in)
                        )
                        recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    Toast.makeText(
                        fragment.context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Type 17: shows the emitted string as a long toast on the host activity.
            17 -> {
                val fragment = mTarget as LaunchFragment
                val message = value as String
                Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show()
            }

            // Type 18: INDUCTION_FORM goes to the induction form. Any other target, including
            // null, goes to the home activity. A null navController, or a destination without the
            // action, skips navigation.
            18 -> {
                val fragment = mTarget as ConfigVerifyAccess2faFragment
                val target = value as AccessNavigationTarget?
                if (target == AccessNavigationTarget.INDUCTION_FORM) {
                    fragment.navController?.let { navController ->
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_inductionForm) != null) {
                            navController.navigate(R.id.action_to_inductionForm, bundle)
                        }
                    }
                } else {
                    fragment.navController?.let { navController ->
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_homeActivity) != null) {
                            navController.navigate(R.id.action_to_homeActivity, bundle)
                        }
                    }
                }
            }

            // Type 19: the loading dialog is dismissed before the message is shown as a long
            // toast.
            19 -> {
                val fragment = mTarget as AccessMessageFragment
                val message = value as String?
                fragment.loadingDialog?.dismiss()
                Toast.makeText(fragment.activity, message!!, Toast.LENGTH_LONG).show()
            }

            // Type 20: prepares the register form from the available centers.
            20 -> {
                val registerFragment = mTarget as RegisterFragment
                val data = value as CentersToRegister?
                if (data != null && !data.isEmpty()) {
                    // With several centers, tapping the spinner opens a chooser. With exactly one,
                    // the spinner is hidden and that center is selected, so a size of 1 selects
                    // data[0].
                    if (data.size > 1) {
                        registerFragment.binding.spinnerField.setOnClickListener(
                            DialogActionClickListener(9, data, registerFragment)
                        )
                    } else {
                        registerFragment.binding.spinnerLayout.visibility = View.GONE
                        registerFragment.selectedCenter = data[0]
                    }
                    val viewModel = registerFragment.viewModel
                    // Country dialing codes are loaded from the prefix.json asset, with the
                    // device's country code passed in.
                    val stream = registerFragment.resources.assets.open("prefix.json")
                    val countryCode = LocaleHelper.getCountryCode(registerFragment.requireContext())
                    viewModel.getCountryCodes(stream, countryCode)
                    registerFragment.binding.loadingFrame.visibility = View.GONE
                    registerFragment.binding.contentFrame.visibility = View.VISIBLE
                } else {
                    // A null or empty center list shows a toast and hides the loader, while the
                    // content frame stays hidden.
                    Toast.makeText(
                        registerFragment.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    registerFragment.binding.loadingFrame.visibility = View.GONE
                }
            }

            // Type 21: true confirms the email was sent, and false shows the generic error toast.
            21 -> {
                val fragment = mTarget as VerifyEmailFragment
                val context = fragment.requireContext()
                val result = value as Boolean
                Toast.makeText(
                    context,
                    if (result) R.string.txt_email_sent else R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Type 22: a non-null form builds the paged questionnaire. A null form leaves the
            // flow.
            22 -> {
                val fragment = mTarget as InductionFormFragment
                val form = value as FormMapper.CompleteForm?
                fragment.binding.progressLayout.visibility = View.GONE
                if (form != null) {
                    fragment.binding.layoutContent.visibility = View.VISIBLE
                    fragment.binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    val binding = fragment.binding
                    binding.viewPager.adapter = FormPagerAdapter(
                        form,
                        true,
                        primaryColor = fragment.binding.primaryColor
                    )
                    // Tabs are attached only when the form has pages. The adapter is set first
                    // because TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
                    if (form.pages.isNotEmpty()) {
                        val tabsBinding = fragment.binding
                        TabLayoutMediator(
                            tabsBinding.tabLayout,
                            tabsBinding.viewPager,
                            TabConfigurator(12)
                        ).attach()
                    }
                    fragment.binding.viewPager.setPageTransformer(PageTransformerDispatcher(22, fragment))
                    // Jumps to the first page without a smooth-scroll animation.
                    fragment.binding.viewPager.setCurrentItem(0, false)
                } else {
                    // A null form goes to the home activity only when the current destination is
                    // the induction fragment. The host activity is finished in both cases.
                    val navController = fragment.navController
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == R.id.inductionFragment) {
                        navController.navigate(R.id.homeActivity, null)
                    }
                    fragment.activity?.finish()
                }
            }

            // Type 23: the send button follows the emitted completion flag only while the pager is
            // on the last page. For example, with 4 pages this happens when currentItem is 3. On
            // other pages, or with no form, the value is ignored.
            23 -> {
                val fragment = mTarget as QuestionnaireFragment
                val form = fragment.viewModel.form.value
                if (form != null) {
                    if (fragment.binding.layoutQuestionnaire.viewPager.currentItem == form.pages.size - 1) {
                        val completed = value as Boolean
                        fragment.binding.buttonSend.isEnabled = completed
                    }
                }
            }

            // Type 24: the layout manager is set before the adapter, and the adapter is also
            // stored on the fragment for later use.
            24 -> {
                val fragment = mTarget as ChangeLanguageFragment
                fragment.binding.progressLayout.visibility = View.GONE
                fragment.binding.rvLanguages.setHasFixedSize(true)
                fragment.binding.rvLanguages.layoutManager = LinearLayoutManager(fragment.context)
                val list = value as ArrayList<*>
                val adapter = LanguageAdapter(
                    list,
                    fragment.viewModel,
                    fragment.viewModel.settingsRepository
                )
                fragment.adapter = adapter
                fragment.binding.rvLanguages.adapter = adapter
            }

            // Type 25: the loader is hidden, then a password-update result screen is shown with
            // the tag RESULT_UPDATE_PASSWORD.
            25 -> {
                val fragment = mTarget as DataAccessSettingsFragment
                fragment.binding.progressLayout.visibility = View.GONE
                val result = value as Boolean
                val dialog: ResultScreenFragment
                if (result) {
                    // On success, the same back listener serves both the button and the close
                    // action.
                    val backListener = DataAccessBackListener(fragment)
                    val data = ResultData(
                        title = fragment.getString(R.string.txt_ready),
                        subtitle = fragment.getString(R.string.txt_password_update_success),
                        text1 = fragment.getString(R.string.txt_password_update_success_message_1),
                        text2 = fragment.getString(R.string.txt_password_update_success_message_2),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.SUCCESS,
                        listener1 = backListener,
                        closeAction = backListener
                    )
                    dialog = ResultScreenFragment().apply { resultData = data }
                } else {
                    // The error screen labels its button "try again" but sets no listener1.
                    val data = ResultData(
                        title = fragment.getString(R.string.txt_ops),
                        subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                        text1 = fragment.getString(R.string.txt_password_update_error_message_1),
                        text2 = fragment.getString(R.string.txt_change_password_error_msg),
                        textButton1 = fragment.getString(R.string.btn_txt_try_again),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.ERROR
                    )
                    dialog = ResultScreenFragment().apply { resultData = data }
                }
                dialog.show(fragment.childFragmentManager, "RESULT_UPDATE_PASSWORD")
            }

            26 -> onFavoriteUpdated(value)

            27 -> onBookingResult(value)

            // Type 28: the emitted value is ignored. A retry confirm dialog is shown, then
            // DelayedTask type 6 is posted on the main looper to run 500 ms later.
            28 -> {
                val fragment = mTarget as ObsaLinExerciseListFragment
                ConfirmDialogFactory.createConfirmDialog(
                    fragment.requireContext(),
                    ObsaLinExerciseListRetryListener(fragment)
                ).show(fragment.childFragmentManager, "CONFIRM_DIALOG_TAG")
                val handlerWaitDialog = Handler(Looper.getMainLooper())
                handlerWaitDialog.postDelayed(DelayedTask(6, fragment), 500L)
            }

            else -> onSportSaved(value)
        }
    }

    /**
     * Listener-list path. Type 2 passes a value read from the player target into the listener's B
     * call. Every other type calls onEvent on a PlaybackListener and does not read mTarget.
     */
    override fun invoke(listener: Any?) {
        when (mType) {
            2 -> {
                val player = mTarget as com.google.android.exoplayer2.j_2
                (listener as com.google.android.exoplayer2.v_2.b_2).B(player.B)
            }

            else -> (listener as PlaybackListener).onEvent()
        }
    }
}
