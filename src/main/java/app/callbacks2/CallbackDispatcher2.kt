/*
 * Routes callbacks from several sources to screen-specific handling through one class that
 * implements many listener interfaces at once. Each instance pairs an integer kind with a target
 * object. Every entry point casts target, and usually the incoming value, to the types that kind
 * expects, so a mismatched pair fails with ClassCastException. onActivityResult and onChanged
 * branch on kind, and most branches update views, show dialogs or toasts, or navigate through the
 * target fragment. onChanged kinds without their own branch fall through to showSaveResult, while
 * apply, onError and invoke handle cursor rows, error reporting and one-argument messages.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnectionState
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.home.AssistantProgressData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.fitquest.FitQuestFragment
import com.zalnerix.healthtest.ui.fragments.rockport.RockportTestFragment
import com.zalnerix.home.HomeActivity
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.acciona.AccionaLoginFragment
import com.zalnerix.login.fragment.AccountSelectorFragment
import com.zalnerix.login.fragment.CreateNewPasswordFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.settings.ui.AssistantConfigFragment
import com.zalnerix.settings.ui.ChangeLanguageFragment
import com.zalnerix.settings.ui.MainSettingsFragment
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment
import app.accountselector2.CountryCodeAdapter
import app.args.ActionClickListener
import app.args.ActionToConversationActivity
import app.args.VideoCallGroupCloseAction
import app.booking.BookingFragment
import app.booking2.BookingHub
import app.chart.LineChartData
import chat.viewmodel.VideoCallGroupViewModel
import app.common.ErrorDialogHelper
import app.common.ErrorReporter
import app.diary.components.AccessDietClickListener
import app.diary.components.AssistantComponent
import app.diary.components.DietTodayComponent
import app.diary.components.GenerateDietClickListener
import app.diary.nav.MainDiaryCloseListener
import app.diary.nav.PollAnswerListener
import app.dialogs.ConfirmationSingleButtonDialog
import app.dialogs.DialogConfirmationData
import app.dialogs.DialogConfirmationDataSingleButton
import app.dialogs.ResultScreenFragment
import app.dialogs.SimpleDialogFragment
import app.dispatch.Dispatcher
import app.health.EnableBluetoothClickListener
import app.healthtest.adapters.RockportTestAdapter
import app.healthtest.list.RockportTestActions
import healthtest.viewmodel.RockportTestCompleteData
import signup2.CountryPhoneCodeFragment
import app.nav.ActionInductionFragmentToInductionAssistant
import app.navigation7.NavigationScreen
import app.tasks.TaskListener
import app.ui.actions.DataClickListener
import app.ui.animation.animateThisView
import app.ui.click.TargetClickListener
import app.ui.common.ParticipantsVideoAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * There is one instance per registration: kind selects the branch inside each callback, and target
 * is the object that branch acts on. Both are public JVM fields set only by the constructor.
 * Branches cast target without checks, so the creator must pass the object type that the kind's
 * branch expects. For example, kind 27 needs a BookingFragment and kind 19 a
 * CountryPhoneCodeFragment.
 */
public class CallbackDispatcher2(
    @JvmField public val kind: Int,
    @JvmField public val target: Any,
) : ActivityResultCallback<Any?>,
    d8.r_2.a_2<Any?, Any?>,
    Dispatcher.Listener,
    com.google.android.exoplayer2.l_2.e_2<Any?>,
    Observer<Any?>,
    Action1<Any?>,
    TaskListener {

    /**
     * Fallback for onChanged kinds that have no branch of their own. It expects target to be a
     * RegisterActivityLogsInCalendarFragment and the value a non-null Boolean, so a null value
     * fails the cast. The progress bar is hidden in both outcomes.
     */
    private fun showSaveResult(anyParam: Any?) {
        val fragment = target as RegisterActivityLogsInCalendarFragment
        val success = anyParam as Boolean
        val binding = fragment.binding
        binding.progressBar.isVisible = false
        // Success finishes the hosting activity if the fragment is still attached; a detached
        // fragment has a null activity, so nothing happens then. Failure keeps the screen open and
        // shows the shared error dialog in the child fragment manager.
        if (success) {
            val activity = fragment.activity
            if (activity != null) {
                activity.finish()
            }
        } else {
            fragment.binding.progressBar.isVisible = false
            val childFragmentManager = fragment.childFragmentManager
            ErrorDialogHelper.show(fragment.requireContext(), childFragmentManager)
        }
    }

    /**
     * Drains the cursor into target, a map from the long in column 0 to a set of values built from
     * the strings in columns 1 and 2. getOrPut creates the set on the first row for an id and
     * reuses it afterwards, so rows (7, a, x) and (7, b, y) both land in the set under key 7.
     * Iteration starts after the cursor's current position, and the cursor is left open for the
     * caller. The method always returns null.
     */
    public override fun apply(anyValue: Any?): Any? {
        val exercises =
            target as kotlin.collections.MutableMap<kotlin.Long, kotlin.collections.MutableSet<Any>>
        val cursor = anyValue as Cursor
        val companion = d8.r_2.A
        // moveToNext returns false at once on an empty cursor, leaving the map unchanged.
        while (cursor.moveToNext()) {
            val exerciseId = cursor.getLong(0)
            val set = exercises.getOrPut(exerciseId) { kotlin.collections.HashSet() }
            val muscle = cursor.getString(1)
            val initialEndedAt = cursor.getString(2)
            // The set is a HashSet, so whether repeated rows collapse into one entry depends on
            // the equality of the constructed value.
            set.add(d8.r_2.b_2(muscle, initialEndedAt))
        }
        return null
    }

    /**
     * Receives both activity results and permission results. Kinds 0 and 13 have dedicated
     * branches, and every other kind is handled as the launch screen's callback.
     */
    public override fun onActivityResult(anyParam: Any?) {
        when (kind) {
            0 -> {
                val repo = target as LoginRepository
                val result = anyParam as ActivityResult
                // On RESULT_OK the picked Uri comes from the returned intent's data. When the
                // intent or its data is null, repo.defaultUri is used instead, so onUriSelected
                // can still receive null if defaultUri is null. Any other result code, including a
                // user cancel, goes to onCancelled.
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedImage: Uri? = result.data?.data ?: repo.defaultUri
                    repo.listener.onUriSelected(selectedImage)
                } else {
                    repo.listener.onCancelled()
                }
            }

            13 -> {
                val fragment = target as WeighFragment
                val result = anyParam as ActivityResult?
                val bluetoothAdapter = fragment.bluetoothAdapter
                // Reads the adapter state after returning from the system screen. If Bluetooth is
                // now on, the permission request follows; otherwise an informational dialog is
                // shown whose button listener receives the fragment.
                val isEnabled = bluetoothAdapter.isEnabled
                if (isEnabled) {
                    fragment.requestPermissions()
                } else {
                    val title = fragment.getString(R.string.txt_information_label)
                    val subtitle = fragment.getString(R.string.txt_bascule_bluetooth_message)
                    val confirmation = fragment.getString(R.string.txt_ok)
                    val clickListener = EnableBluetoothClickListener(fragment)
                    val colorPrimary = fragment.getPrimaryColor()
                    val dialogData = DialogConfirmationData(
                        title,
                        subtitle,
                        confirmation,
                        clickListener,
                        colorPrimary,
                        4
                    )
                    val dialog = SimpleDialogFragment()
                    dialog.dialogData = dialogData
                    // The tag identifies this dialog inside the fragment's child fragment manager.
                    dialog.show(fragment.childFragmentManager, "INFO_PERMISSION_DIALOG")
                }
            }

            else -> {
                // Any other kind lands here. The value is cast to a permission map, and the launch
                // fragment resumes observing its view model regardless of which permissions were
                // granted.
                val fragment = target as LaunchFragment
                val permissions = anyParam as Map<String, Boolean>?
                fragment.observeViewModel()
            }
        }
    }

    /**
     * Forwards the exception unchanged, so target must implement ErrorReporter for any instance
     * that receives this call.
     */
    public override fun onError(exception: Exception) {
        (target as ErrorReporter).report(exception)
    }

    /**
     * LiveData observer entry point. The branch is chosen by kind, and the emitted value is cast
     * to the type that branch expects, so each kind must only observe LiveData of that type.
     */
    public override fun onChanged(anyParam: Any?) {
        when (kind) {
            4 -> {
                val fragment = target as MyChatFragment
                val enabled = anyParam as Boolean?
            }

            5 -> {
                val fragment = target as ProfessionalForNewChatFragment
                // The pair's first element tells whether this emission comes from a connect
                // request; the second is the conversation to open, if any.
                val pair = anyParam as kotlin.Pair<Boolean, ConversationActive?>
                val isFromConnect = pair.first
                val conversation = pair.second
                if (isFromConnect) {
                    val handled: Unit? = if (conversation != null) {
                        val navController = fragment.navController
                        // The connect flag on the conversation is cleared before the conversation
                        // is packed into the navigation directions.
                        conversation.setConnectToChat(false)
                        val direction = ActionToConversationActivity(conversation)
                        val dest = navController.currentDestination
                        // Navigation happens only when the current destination defines the action,
                        // because NavController.navigate throws IllegalArgumentException for an
                        // action it cannot resolve from there.
                        if (dest != null && dest.getAction(R.id.action_to_conversation_activity) != null) {
                            navController.navigate(direction)
                        }
                        // handled becomes Unit only when an activity was actually finished. A
                        // detached fragment yields null, so the period-based loading below still
                        // runs even though a conversation was present.
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.finish()
                            Unit
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Without an open conversation, load the professionals for the selected period
                    if (handled == null) {
                        // The selected year and month must both be non-null for the list request;
                        // if either is null the fragment only re-observes its view model.
                        val year = fragment.selectedYear
                        if (year != null) {
                            val selectedYear = year.toInt()
                            val month = fragment.selectedMonth
                            if (month != null) {
                                val selectedMonth = month.toInt()
                                fragment.getChatViewModel().getProfessionalList(
                                    selectedYear, selectedMonth
                                )
                            } else {
                                fragment.observeViewModel()
                            }
                        } else {
                            fragment.observeViewModel()
                        }
                    }
                } else {
                    // Emissions that do not come from a connect request only re-attach the
                    // fragment's observers.
                    fragment.observeViewModel()
                }
            }

            6 -> {
                // Handles call events one at a time; events of any other type, and null, fall into
                // the final else and change nothing.
                val fragment = target as VideoCallGroupFragment
                val event = anyParam as VideoCallGroupViewModel.Event?
                when (event) {
                    is VideoCallGroupViewModel.Event.ConnectionError -> {
                        // A connection error shows a single-button dialog built from string
                        // resources. Its accept action is a VideoCallGroupCloseAction for this
                        // fragment, and its color is the theme's primary color.
                        val title = fragment.getString(R.string.txt_ops)
                        val subtitle = fragment.getString(R.string.txt_call_finalized)
                        val confirmation = fragment.getString(R.string.btn_txt_accept)
                        val actionClickListener = VideoCallGroupCloseAction(fragment)
                        val colorPrimary =
                            fragment.getViewModel().settings.theme.primaryColor()

                        val dialogData = DialogConfirmationDataSingleButton(
                            title,
                            subtitle,
                            confirmation,
                            actionClickListener,
                            colorPrimary
                        )

                        val dialog = ConfirmationSingleButtonDialog().apply {
                            data = dialogData
                        }
                        dialog.show(
                            fragment.childFragmentManager, "ERROR_ROOM_CONNECTION"
                        )
                    }

                    is VideoCallGroupViewModel.Event.LocalVideoStarted -> {
                        // The first local frame hides the loading overlay, and the local view is
                        // set to mirrored rendering.
                        fragment.binding.frameLoading.isVisible = false
                        fragment.binding.localVideoView.setMirror(true)
                    }

                    is VideoCallGroupViewModel.Event.VideoToggled -> {
                        val isEnabled = event.enabled
                        // Enabled picks the plain camera icon tinted with the theme's primary
                        // color; disabled picks the alternate icon tinted light gray. Icon and
                        // tint are always set together from the same flag, so they cannot
                        // disagree.
                        val muteDrawable = if (isEnabled) {
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_video_camera
                            )
                        } else {
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_video_camera_content
                            )
                        }
                        fragment.binding.muteCameraButton.setImageDrawable(muteDrawable)
                        val tintColorDrawable = if (isEnabled) {
                            ColorStateList.valueOf(
                                fragment.getViewModel().settings.theme.primaryColor()
                            )
                        } else {
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.text_light_gray
                                )
                            )
                        }
                        fragment.binding.muteCameraButton.imageTintList = tintColorDrawable
                    }

                    is VideoCallGroupViewModel.Event.AudioToggled -> {
                        val isEnabled = event.enabled
                        // Applies the same icon-and-tint pairing as the camera button to the audio
                        // button, using the audio icons.
                        val muteDrawable = if (isEnabled) {
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_audio
                            )
                        } else {
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_audio_content
                            )
                        }
                        fragment.binding.muteAudioButton.setImageDrawable(muteDrawable)
                        val tintColorDrawable = if (isEnabled) {
                            ColorStateList.valueOf(
                                fragment.getViewModel().settings.theme.primaryColor()
                            )
                        } else {
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.text_light_gray
                                )
                            )
                        }
                        fragment.binding.muteAudioButton.imageTintList = tintColorDrawable
                    }

                    is VideoCallGroupViewModel.Event.ParticipantsChanged -> {
                        // The layout is chosen by the current participant count and the event's
                        // layout type, tested in this order: exactly 2, then 3 with the four-grid
                        // layout, then 3 or more with TWO_OR_MORE_THAN_FOUR, then empty. For
                        // example, 3 participants with GRID_OF_FOUR_PARTICIPANT take the second
                        // branch, and 5 with TWO_OR_MORE_THAN_FOUR take the third. A count of 1,
                        // or 3 or more with another layout type, changes nothing.
                        val numberParticipant = event.currentParticipants.size
                        val mPrevious = event.previousParticipants
                        val mCurrent = event.currentParticipants
                        if (numberParticipant == 2) {
                            fragment.binding.localAndRemoteThreeLayout.isVisible = false
                            // Sinks of the previous list are always removed before the current
                            // list's sinks are added.
                            fragment.removeParticipantSinks(mPrevious)
                            fragment.addParticipantSinks(mCurrent)
                        } else if (mCurrent.size == 3 &&
                            event.layoutType == VideoCallGroupViewModel.LayoutType.GRID_OF_FOUR_PARTICIPANT
                        ) {
                            fragment.binding.localAndRemoteThreeLayout.isVisible = true
                            fragment.removeParticipantSinks(mPrevious)
                            fragment.addParticipantSinks(mCurrent)
                        } else if (mCurrent.size >= 3) {
                            val typeEvaluator = event.layoutType
                            if (typeEvaluator == VideoCallGroupViewModel.LayoutType.TWO_OR_MORE_THAN_FOUR) {
                                fragment.binding.threeRemoteThreeVideo.isVisible = false
                                // In the list layout, only the previous sinks are removed here;
                                // the current participants are handed to the recycler's adapter
                                // instead.
                                fragment.removeParticipantSinks(mPrevious)
                                // An existing adapter keeps its identity and has its participant
                                // list replaced in place. The first time through, the code
                                // installs a horizontal LinearLayoutManager and a new
                                // ParticipantsVideoAdapter with the theme's primary and secondary
                                // colors. The fragment keeps that adapter so later events reuse
                                // it.
                                fragment.adapter?.let { rAdapter ->
                                    rAdapter.participants.apply {
                                        clear()
                                        addAll(mCurrent)
                                    }
                                    rAdapter.notifyDataSetChanged()
                                    // A further refresh runs 200 ms later on the main thread.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        rAdapter.notifyDataSetChanged()
                                    }, 200)
                                } ?: run {
                                    fragment.binding.otherParticipantsRecycler.layoutManager =
                                        LinearLayoutManager(
                                            fragment.requireContext(),
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                    fragment.adapter = ParticipantsVideoAdapter(
                                        mCurrent,
                                        fragment.getViewModel().settings.theme.primaryColor(),
                                        fragment.getViewModel().settings.theme.secondaryColor()
                                    )
                                    fragment.binding.otherParticipantsRecycler.adapter =
                                        fragment.adapter
                                }
                                fragment.binding.otherParticipantsRecycler.isVisible = true
                            }
                        } else if (mCurrent.isEmpty()) {
                            // An empty participant list makes the fragment re-observe its view
                            // model.
                            fragment.observeViewModel()
                        }
                    }

                    else -> Unit
                }
            }

            9 -> {
                // Diet card for the diary. The value may be null, which is rendered as an empty
                // state.
                val component = target as DietTodayComponent
                val data = anyParam as DietTodayData?
                component.viewModel.dietToday.removeObserver(component.dietObserver)
                val canCreateDiet =
                    component.settingsRepository.centerData().centerPermission.canMemberCreateDiet
                // Error 6006 replaces the generate/contact button with an access button
                var showAccessButton = true
                val showButton: Boolean
                // The outcome sets two flags. showButton decides whether the bottom button is
                // configured and shown at all, and showAccessButton decides its label and
                // listener. Null data and codes 6004 or 6005 give the empty state with the
                // generate-or-contact button, while any other code gives a filled card with no
                // button change.
                if (data != null) {
                    when (data.codeError) {
                        6006 -> {
                            with(component.binding) {
                                progressBar.isVisible = false
                                contentLayout.card.isVisible = false
                                messageLayout.isVisible = false
                                contentLayoutNotDiet.titleText.text =
                                    root.context.getString(R.string.txt_access_my_diet)
                                contentLayoutNotDiet.subtitleText.text =
                                    root.context.getString(R.string.txt_start_a_diet_msg)
                                val image = contentLayoutNotDiet.ivDiaryItemBasicDiaryImage
                                Glide.with(image)
                                    .load(R.drawable.basic_diet_6005)
                                    .into(image)
                                contentLayoutNotDiet.card.isVisible = true
                            }
                            showButton = true
                        }

                        6004,
                        6005 -> {
                            // Both codes share the empty-state layout, whose content depends on
                            // canMemberCreateDiet.
                            component.updateEmptyState(canCreateDiet)
                            showAccessButton = false
                            showButton = true
                        }

                        else -> {
                            with(component.binding) {
                                progressBar.isVisible = false
                                contentLayoutNotDiet.card.isVisible = false
                                contentLayout.valueText.text =
                                    data.caloriesConsumed.toString()
                                // The percentage of the score consumed is rounded up: 1234
                                // consumed of 2000 gives 61.7, shown as 62. A score of 0 makes the
                                // float division infinite, or NaN when consumption is also 0, and
                                // toInt turns those into Int.MAX_VALUE and 0.
                                contentLayout.progress.progress =
                                    Math.ceil(
                                        ((data.caloriesConsumed.toFloat() / data.caloriesScore.toFloat()) * 100).toDouble()
                                    ).toFloat().toInt()
                                // Tapping the filled card passes the current data to a
                                // DataClickListener with kind 5.
                                root.setOnClickListener(
                                    DataClickListener(5, component, data)
                                )
                                contentLayout.card.isVisible = true
                            }
                            showAccessButton = false
                            // With a filled card, the button block below is skipped entirely, so
                            // the button keeps whatever visibility and listener it already had.
                            showButton = false
                        }
                    }
                } else {
                    showAccessButton = false
                    showButton = true
                    component.updateEmptyState(canCreateDiet)
                }
                if (showButton) {
                    val button = component.binding.btnDiaryGenerateDiet
                    val container = button.container
                    // Label and listener follow a fixed priority: the access button first, then
                    // generate when members may create diets, otherwise contact, which uses
                    // ActionClickListener kind 7.
                    if (showAccessButton) {
                        button.label.text =
                            component.binding.root.context.getString(R.string.btn_txt_to_access)
                        container.setOnClickListener(
                            AccessDietClickListener(component, showAccessButton, canCreateDiet)
                        )
                    } else if (canCreateDiet) {
                        button.label.text =
                            component.binding.root.context.getString(R.string.txt_generate_my_diet)
                        container.setOnClickListener(
                            GenerateDietClickListener(component, showAccessButton, canCreateDiet)
                        )
                    } else {
                        button.label.text =
                            component.binding.root.context.getString(R.string.btn_txt_contact)
                        component.binding.btnDiaryGenerateDiet.container.setOnClickListener(
                            ActionClickListener(7, component)
                        )
                    }
                    component.binding.btnDiaryGenerateDiet.container.isVisible = true
                }
            }

            10 -> {
                // Assistant progress card. Like the diet card, it unregisters its observer before
                // rendering, so it renders once per registration.
                val component = target as AssistantComponent
                val data = anyParam as AssistantProgressData?
                val yourAssistantViewModel = component.yourAssistantViewModel
                yourAssistantViewModel.assistantProgress.removeObserver(
                    component.progressObserver
                )
                if (data != null) {
                    with(component.binding) {
                        progressBar.visibility = View.GONE
                        // The same percentage drives both the text (40 becomes "40%") and the
                        // progress bar value. The subtitle formats the completed and total task
                        // counts into the string resource.
                        contentLayout.valueText.text = "${data.percentageProgress}%"
                        contentLayout.subtitleText.text =
                            root.context.getString(
                                R.string.txt_assistant_jobs_completed,
                                data.completedTasks,
                                data.totalTasks
                            )
                        contentLayout.progress.progress = data.percentageProgress
                        root.setOnClickListener(
                            TargetClickListener(7, component)
                        )
                        contentLayout.card.visibility = View.VISIBLE
                    }
                } else {
                    // Null data removes the assistant component from the diary. The owner is cast
                    // to MainDiaryFragment, so the component must be hosted there.
                    val fragment = component.owner as MainDiaryFragment
                    fragment.removeController(DiaryComponentEnum.ASSISTANT)
                }
            }

            11 -> {
                // Result of a diary action. True refreshes the components. False shows an error
                // result screen whose first button listener is a PollAnswerListener and whose
                // close action is a MainDiaryCloseListener, both bound to this fragment. The
                // loading frame is hidden in both cases.
                val fragment =
                    target as MainDiaryFragment
                val result =
                    anyParam as Boolean
                with(fragment.binding) {
                    frameLoading.isVisible = false
                    if (result) {
                        fragment.refreshComponents()
                    } else {
                        val data = ResultData().apply {
                            title = fragment.getString(R.string.txt_ops)
                            subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                            type = TypeResultScreen.DOUBLE_TEXT
                            text1 = fragment.getString(R.string.msg_impossible_to_perform_the_action)
                            text2 = fragment.getString(R.string.msg_remember_connection_status)
                            textButton1 = fragment.getString(R.string.btn_txt_try_again)
                            level = LevelResultScreen.ERROR
                            closeAction = MainDiaryCloseListener(
                                fragment
                            )
                            listener1 = PollAnswerListener(fragment)
                        }
                        val dialog = ResultScreenFragment().apply { resultData = data }
                        // The result screen is shown with an empty tag.
                        dialog.show(fragment.childFragmentManager, "")
                    }
                }
            }

            12 -> {
                val fragment = target as DietFragment
                // The first element is the success flag. The second is the day of the week, passed
                // to the view model together with the calendar's selected date string and the
                // current tab position.
                val pair = anyParam as kotlin.Pair<Boolean, Int>
                if (pair.first) {
                    val dateSelected = fragment.binding.calendarSelector.daySelectedString
                    // Without a selected day string, no request is made.
                    if (dateSelected != null) {
                        fragment.getViewModel().onDaySelected(
                            dayOfTheWeek = pair.second,
                            daySelectedString = dateSelected,
                            tabPosition = fragment.binding.tabs.selectedTabPosition
                        )
                    }
                } else {
                    // On failure, the loading frame is hidden if present and the adapter is
                    // redrawn with its existing data before the error toast.
                    fragment.loadingFrame?.visibility = View.GONE
                    fragment.adapter?.notifyDataSetChanged()
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            14 -> {
                val fragment = target as FitQuestFragment
                // The emitted chart data replaces the chart's line data as is.
                val lineChartData = anyParam as LineChartData
                with(fragment.binding) {
                    chart.lineData = lineChartData
                }
            }

            15 -> {
                val fragment = target as RockportTestFragment
                val data = anyParam as RockportTestCompleteData?
                fragment.binding.frameLoading.visibility = View.GONE
                if (data != null) {
                    val screenConfig = fragment.screenConfig
                    val testData = data.rockportTestData
                    // The actions object carries the screen title, the fragment, whether the test
                    // list is empty, and the chart data. A fresh RockportTestAdapter is installed
                    // on each emission, and the list fades in.
                    val actions = RockportTestActions(
                        screenConfig.title,
                        fragment,
                        testData.tests.isEmpty(),
                        data.lineChartData
                    )
                    fragment.binding.rvRockportTest.run {
                        adapter = RockportTestAdapter(actions, testData)
                        animateThisView(
                            R.anim.anim_fade_in,
                            0
                        )
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            16 -> {
                // A non-null message id is rebroadcast with a fixed action and the extra
                // ID_NEW_MESSAGE; a null id sends nothing.
                val activity = target as HomeActivity
                val idMessage = anyParam as String?
                idMessage?.let {
                    activity.sendBroadcast(
                        Intent("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES").putExtra(
                            "ID_NEW_MESSAGE",
                            it
                        )
                    )
                }
            }

            18 -> {
                // The emitted string is shown as a short toast.
                val fragment = target as AccionaLoginFragment
                val message = anyParam as String?
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            19 -> {
                // Builds the list from scratch on each emission: a vertical LinearLayoutManager,
                // fixed size, and a CountryCodeAdapter given the list, the fragment and both theme
                // colors.
                val fragment = target as CountryPhoneCodeFragment
                val countryPhoneCodeList = anyParam as CountryPhoneCodeList
                with(fragment.binding) {
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    recyclerView.setHasFixedSize(true)
                    val adapter = CountryCodeAdapter(
                        countryPhoneCodeList,
                        fragment,
                        fragment.getViewModel().settings.theme.primaryColor(),
                        fragment.getViewModel().settings.theme.secondaryColor()
                    )
                    recyclerView.adapter = adapter
                }
            }

            20 -> {
                val fragment = target as AccountSelectorFragment
                // The value carries no data; any emission continues the login flow.
                val event = anyParam as Unit?
                fragment.accountSelectorViewModel.continueLogin()
            }

            21 -> {
                val fragment = target as CreateNewPasswordFragment
                // Each navigation screen maps to one navigation action. That action is always sent
                // with an empty Bundle and only when the current destination defines it; null or
                // unlisted screens do nothing.
                val event = anyParam as NavigationScreen?
                when (event) {
                    NavigationScreen.CONFIG_2FA -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null &&
                            destination.getAction(R.id.action_createNewPasswordFragment_to_config_2fa_graph) != null
                        ) {
                            navController.navigate(
                                R.id.action_createNewPasswordFragment_to_config_2fa_graph,
                                bundle
                            )
                        }
                    }

                    NavigationScreen.TERMS_AND_CONDITIONS -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null &&
                            destination.getAction(R.id.action_new_password_to_terms_conditions) != null
                        ) {
                            navController.navigate(R.id.action_new_password_to_terms_conditions, bundle)
                        }
                    }

                    NavigationScreen.INDUCTION -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null &&
                            destination.getAction(R.id.action_createNewPasswordFragment_to_inductionForm) != null
                        ) {
                            navController.navigate(
                                R.id.action_createNewPasswordFragment_to_inductionForm,
                                bundle
                            )
                        }
                    }

                    NavigationScreen.HOME -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null &&
                            destination.getAction(R.id.action_createNewPasswordFragment_to_homeActivity) != null
                        ) {
                            navController.navigate(
                                R.id.action_createNewPasswordFragment_to_homeActivity,
                                bundle
                            )
                        }
                        // For HOME, the activity is finished even when the navigation guard
                        // skipped the navigate call.
                        fragment.activity?.finish()
                    }

                    else -> Unit
                }
            }

            22 -> {
                val fragment = target as InductionFormFragment
                // The onboarding task list decides the route: an empty list goes home, and a
                // non-empty list opens the induction assistant with fromStep set to true. handled
                // stays null for a null list, or when the empty-list path found no activity, and
                // then the fallback below runs.
                val event = anyParam as OnBoardingTaskList?
                val handled: Unit? = event?.let { onBoardingTaskList ->
                    if (onBoardingTaskList.isEmpty()) {
                        val navController = fragment.navController
                        val destination = navController.currentDestination
                        // This guard compares the current destination's id instead of looking up
                        // an action, and navigates to homeActivity with no arguments.
                        if (destination != null && destination.id == R.id.inductionFragment) {
                            navController.navigate(R.id.homeActivity, null)
                        }
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.finish()
                            Unit
                        } else {
                            null
                        }
                    } else {
                        fragment.navController.run {
                            val configData = InductionAssistantConfigData(
                                fromStep = true,
                                taskList = onBoardingTaskList
                            )
                            val navDirections = ActionInductionFragmentToInductionAssistant(configData)
                            // Navigation happens only when the action exists from the current
                            // destination; handled is Unit on this path even if the guard skipped
                            // navigation.
                            if (currentDestination?.getAction(R.id.action_inductionFragment_to_inductionAssistant) != null) {
                                navigate(navDirections)
                            }
                        }
                        Unit
                    }
                }
                // No tasks to show, or the activity was already gone: go back home
                if (handled == null) {
                    val navController = fragment.navController
                    val destination = navController.currentDestination
                    if (destination != null && destination.id == R.id.inductionFragment) {
                        navController.navigate(R.id.homeActivity, null)
                    }
                    // When handled came from a detached fragment, activity is null, so this finish
                    // does nothing.
                    fragment.activity?.finish()
                }
            }

            23 -> {
                val fragment = target as AssistantConfigFragment
                // The progress bar is hidden on both outcomes. Success reloads the switch from the
                // stored user data.
                val result = anyParam as Boolean
                fragment.binding.progressBar.isVisible = false
                if (result) {
                    val settings = fragment.getViewModel().settings.userData()
                    fragment.binding.compactSwitch.isChecked =
                        settings.isActiveOnBoarding
                } else {
                    fragment.binding.compactSwitch.apply {
                        // Failure inverts the switch's current checked state before the error
                        // toast.
                        isChecked = !isChecked
                    }
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            24 -> {
                val fragment = target as ChangeLanguageFragment
                val successResult = anyParam as Boolean
                fragment.binding.loadingFrame.isVisible = false
                // Success broadcasts a fixed sign-off action, navigates with action_navigate_home
                // and finishes the activity; this navigate call has no destination guard. Failure
                // shows an error result screen tagged ChangeLanguageError.
                if (successResult) {
                    fragment.activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
                    fragment.navController.run {
                        navigate(R.id.action_navigate_home, Bundle())
                        fragment.activity?.finish()
                    }
                } else {
                    ResultScreenFragment().apply {
                        resultData = ResultData().apply {
                            title = fragment.getString(R.string.txt_ops)
                            subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                            text1 = fragment.getString(R.string.msg_remember_connection_status)
                            textButton1 = fragment.getString(R.string.btn_txt_try_again)
                            type = TypeResultScreen.DOUBLE_TEXT
                            level = LevelResultScreen.ERROR
                        }
                    }.show(fragment.childFragmentManager, "ChangeLanguageError")
                }
            }

            25 -> {
                val fragment = target as MainSettingsFragment
                val result = anyParam as Boolean
                fragment.binding.frameLoading.isVisible = false
                // Success sends the same sign-off broadcast, then picks one of two login routes.
                // The route depends on whether the idTgCustom string resource equals the literal
                // "3011", and each navigate call is guarded by the current destination.
                if (result) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
                    }
                    if (fragment.getString(R.string.idTgCustom) == "3011") {
                        fragment.navController.run {
                            val bundle = Bundle()
                            val destination = currentDestination
                            if (destination != null &&
                                destination.getAction(R.id.action_navigate_acciona_login) != null
                            ) {
                                navigate(R.id.action_navigate_acciona_login, bundle)
                            }
                        }
                    } else {
                        fragment.navController.run {
                            val bundle = Bundle()
                            val destination = currentDestination
                            if (destination != null &&
                                destination.getAction(R.id.action_navigate_login) != null
                            ) {
                                navigate(R.id.action_navigate_login, bundle)
                            }
                        }
                    }
                } else {
                    fragment.run {
                        ResultScreenFragment().apply {
                            resultData = ResultData().apply {
                                title = getString(R.string.txt_ops)
                                subtitle = getString(R.string.txt_something_didnt_go_well)
                                text1 = ""
                                // The error screen carries the password-update error text as text2
                                // and is tagged RESULT_LOGOUT.
                                text2 = getString(R.string.txt_password_update_error_message_2)
                                textButton1 = getString(R.string.btn_txt_try_again)
                                type = TypeResultScreen.DOUBLE_TEXT
                                level = LevelResultScreen.ERROR
                            }
                        }.show(childFragmentManager, "RESULT_LOGOUT")
                    }
                }
            }

            26 -> {
                val fragment = target as PersonalInformationSettingsFragment
                // The emitted string is shown as a short toast.
                val value = anyParam as String?
                Toast.makeText(
                    fragment.requireContext(),
                    value,
                    Toast.LENGTH_SHORT
                ).show()
            }

            27 -> {
                val booking = target as BookingFragment
                val bookingResult = anyParam as BookingResult
                // A successful booking calls onBookingCompleted. Otherwise the toast shows the
                // exception's msg when present, else a fallback string. The loading listener, if
                // set, is hidden in both cases.
                if (bookingResult.result) {
                    booking.onBookingCompleted()
                } else {
                    val message = bookingResult.bookingException?.msg
                        ?: booking.getString(R.string.txt_not_process_booking_now)
                    Toast.makeText(
                        booking.requireContext(),
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                booking.run {
                    loadingListener?.hideLoading()
                }
            }

            28 -> {
                val fragment = target as RegisterActivityLogsInCalendarDetailsFragment
                val observation = anyParam as String?
                with(fragment.binding.observationInput) {
                    // The watcher is detached while the text is set, so filling the field from the
                    // view model does not fire the watcher as if the user had typed.
                    removeTextChangedListener(fragment.searchWatcher)
                    setText(observation)
                    addTextChangedListener(fragment.searchWatcher)
                }
            }

            else -> {
                showSaveResult(anyParam)
            }
        }
    }

    /**
     * Entry point for one-argument callbacks. Kind 2 has its own branch, and every other kind is
     * handled as a hub message for a BookingHub.
     */
    public override fun invoke(anyValue: Any?) {
        when (kind) {
            2 -> {
                val action = target as h8.b0_2
                val viewModel = anyValue as com.google.android.exoplayer2.v_2.b_2
                viewModel.s(action.i.d)
            }

            else -> {
                val booking = target as BookingHub
                val data = anyValue as JsonObject
                try {
                    // The Gson object is reparsed by org.json through its string form.
                    val jsonObject = JSONObject(data.toString())
                    // The connection state name is stored in message, falling back to DISCONNECTED
                    // when there is no connection or no state. This runs before the id lookup, so
                    // the state is recorded even if that lookup fails.
                    val status = booking.connection?.connectionState?.name
                        ?: HubConnectionState.DISCONNECTED.toString()
                    booking.message = status
                    // getString throws JSONException when connectionId is absent, as in a payload
                    // {"foo":1}. The catch below then prints the stack trace, and onConnected is
                    // not called.
                    val connectionId = jsonObject.getString("connectionId")
                    booking.listener?.onConnected(connectionId)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
