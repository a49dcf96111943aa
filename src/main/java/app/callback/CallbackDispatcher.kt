/*
 * Routes callbacks from many screens through one object. The constructor stores an integer kind
 * and an untyped target. Each callback method casts the target, and usually its payload, to the
 * type it expects, then updates views, shows dialogs or navigates. The single-argument h callback
 * and invoke pick their branch by kind. The remaining overrides ignore kind and assume one fixed
 * target type. The kind and the target's type must match the branch that will run, because every
 * cast is unchecked and a mismatch throws ClassCastException at the first cast.
 */
package app.callback

import app.chat.sheet.ChatSheetFragment
import app.navigation7.NavigationScreen
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animations.startViewAnimation
import chat.HubMessageHandler
import app.ui.dropdown.ViewClickDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.signalr.Action1
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.ResultPollData
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestValue
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType
import com.zalnerix.commonfunctions.ui.EditImageActivity
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.fitquest.FitQuestFragment
import com.zalnerix.healthtest.ui.fragments.parq.ParQFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.acciona.AccionaLoginFragment
import com.zalnerix.login.fragment.CreateNewPasswordFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.settings.ui.ChangeLanguageFragment
import components.LoadingButtonHolder
import app.diary.nav.CustomPollDialogFragment
import app.diary.nav.DiaryClosePollListener
import app.diary.nav.DiarySendPollListener
import app.diary.nav.DiarySendPollListener2
import app.diary.nav.DiarySkipPollListener
import app.diary.nav.PollCloseListener
import diarypolls.PollSendListener2
import diarypolls.PollSendListener3
import app.diary.nav.PollSkipListener
import diarypolls.PollSkipListener2
import app.dialogs.ConfirmationDialog
import app.dialogs.DialogConfirmationData
import app.dialogs.DialogObligationData
import dialogs.IntakeNoteListener
import app.dialogs.ResultScreenFragment
import app.dialogs.SimpleDialogFragment
import diet.ui.DietTabListener
import induction.EmptyClickListener
import induction.SaveDiaryActivityClickListener
import diet.intake.ui.DietIntakeAdapter
import insetscompat.LaunchAccountValidatedHandler
import numbers.formatDecimal
import parq.HealthTestHeaderData
import app.induction.listener.PollDetailFragment
import app.induction.listener.PollFaceBlockFragment
import app.login.viewmodel2.EmailValidationError
import app.register.navigation.ActionToStepsSignUp
import signup.LoginFragment
import app.register.navigation.RegisterFragment
import signup.SignUpConfirmListener
import signup.SignUpResultListener
import app.healthtest.adapters.FitQuestAdapter
import app.healthtest.adapters.ParQ11Adapter
import app.databinding.SimpleInfoBinding
import ui.loadmore.TaskSuccessHandler
import chat.viewmodel.VideoCallGroupViewModel
import weight.ActionToHealthTestActivity
import app.health.weight.ForcePermissionAction
import app.health.weight.PermissionRequestAction
import weight.RetryWeightListener

import java.io.File
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

/**
 * One instance implements all the listed callback interfaces at once. Which branch runs depends
 * only on kind, so a caller must pair each kind with the target class its branch casts to. For
 * example, kind 10 needs an EditImageActivity and kind 21 needs an InductionAssistantListFragment.
 * Neither property ever changes after construction.
 */
class CallbackDispatcher(
        val kind: Int,
        val target: Any,
    ) : x9.m_2.a_2<Any?>, x9.m_2.b_2<Any?>, l3.d_2, ib.a_2<Any?, Any?>, androidx.lifecycle.v_2<Any?>, Action1<Any?>, ib.e_2<Any?>, androidx.activity.result.b_2<Any?> {

    /**
     * Handles the email-validation result from the register screen. The loading frame is hidden
     * and the continue button restored before any branch runs, so the button comes back in every
     * outcome, including the error toast. The result may be null; null falls into the else branch.
     */
    private fun onRegisterResult(result: Any?) {
        val fragment = target as RegisterFragment
        val emailErrorCode = result as EmailValidationError?
        fragment.binding.loadingFrame.visibility = View.GONE
        fragment.binding.continueButton.visibility = View.VISIBLE
        when (emailErrorCode) {
            EmailValidationError.EMAIL_VALID -> {
                // A valid email only moves on when a center has been selected. With a null center
                // nothing further happens beyond restoring the button.
                val center = fragment.selectedCenter
                if (center != null) {
                    val navController = fragment.navController
                    val name = fragment.binding.nameField.text.toString()
                    val email = fragment.binding.emailField.text.toString()
                    val password = fragment.binding.passwordField.text.toString()
                    // Numeric language code expected by the registration API
                    val language = when (Locale.getDefault().language) {
                        "pt" -> if (Locale.getDefault().country.lowercase(Locale.getDefault()) == "br") 7 else 5
                        "it" -> 9
                        "gl" -> 10
                        "fr" -> 4
                        "eu" -> 8
                        "es" -> 1
                        "en" -> if (Locale.getDefault().country.lowercase(Locale.getDefault()) == "au") 11 else 2
                        "de" -> 3
                        "ca" -> 6
                        else -> 1
                    }
                    // The remaining text fields are read as plain strings. Empty fields are passed
                    // on as empty strings and are not validated here.
                    val lastName = fragment.binding.lastNameField.text.toString()
                    val nid = fragment.binding.nifField.text.toString()
                    val address = fragment.binding.directionField.text.toString()
                    // Joins the country code and phone number with one space. For example, "+1"
                    // and "5550100" give "+1 5550100". If both fields are empty the result is
                    // still a single space.
                    val phoneNumber = String.format(
                        "%s %s",
                        fragment.binding.countryCodeField.text.toString(),
                        fragment.binding.phoneField.text.toString(),
                    )
                    // The language value comes from the device locale through the table above.
                    // Portuguese gives 7 with country BR and 5 otherwise. English gives 11 with
                    // country AU and 2 otherwise. A locale such as Japanese, which is not in the
                    // table, falls back to 1.
                    val registerData =
                        RegisterData(
                            email = email,
                            language = language,
                            name = name,
                            lastName = lastName,
                            nid = nid,
                            address = address,
                            phoneNumber = phoneNumber,
                            password = password,
                        )

                    val regionalConfiguration = center.regionalConfiguration
                    // inches is true whenever the center's centimetres label is anything other
                    // than exactly "cm". So a label of "in", or even "CM" in another case, marks
                    // the center as using inches.
                    val centerInfo = CenterRegisterInfo(
                        id = center.id,
                        name = center.name,
                        publicToken = center.publicToken,
                        publicLOPDUrl = center.publicLOPDUrl,
                        inches = regionalConfiguration.centimetersText != "cm",
                        activeBiometricsLOPD = center.isActiveBiometricsLOPD,
                        publicBiometricsLOPDUrl = center.publicBiometricsLOPDUrl,
                    )

                    // Bundles the user's form data with the center details as the arguments of the
                    // sign-up steps destination.
                    val action = ActionToStepsSignUp(registerData, centerInfo)

                    // Navigation only runs when e() returns non-null and its h lookup for the
                    // sign-up action id also returns non-null. Otherwise the screen stays where it
                    // is without any message.
                    if (navController.e()?.h(R.id.action_to_steps_sign_up) != null) {
                        navController.k(action)
                    }
                }
            }

            EmailValidationError.EMAIL_IN_USE -> {
                // An email already in use gets a one-button dialog instead of navigation.
                val emailUsed = DialogObligationData(
                    title = fragment.getString(R.string.txt_wait_a_moment),
                    body = fragment.getString(R.string.txt_exists_user),
                    accept = fragment.getString(R.string.btn_txt_it_is_understood),
                )
                // The dialog is tinted with the customization's main color, read from the
                // fragment's view model settings.
                val color = fragment.viewModel.settings.customization.mainColor()
                val dialog = ConfirmationDialog()
                dialog.data = emailUsed
                dialog.color = color
                dialog.show(fragment.E0(), "EMAIL_IN_USED")
            }

            else -> {
                // Covers null and every error code other than the two handled above, with a short
                // generic toast.
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    /**
     * Receives a map from permission to granted flag. Every value must be a Boolean, or the cast
     * inside the loop throws. Only when no entry is false does the method reach
     * startScaleConnection at the end.
     */
    override fun b(o1: Any?) {
        val fragment = target as WeighFragment
        val mapResults = o1 as Map<*, *>
        // Collects just the denied entries. Their count alone decides whether a dialog is shown.
        val deniedList = LinkedHashMap<Any?, Any?>()
        for (entry in mapResults.entries) {
            if (!(entry.value as Boolean)) {
                deniedList[entry.key] = entry.value
            }
        }
        if (deniedList.isNotEmpty()) {
            val activity = fragment.requireActivity()
            val permissions = fragment.requiredPermissions.toTypedArray()
            // The flag stays true only if a3.a_2.f returns true for every required permission. The
            // first false ends the loop early. An empty permission list leaves the flag true.
            var showRationale = true
            for (permission in permissions) {
                if (!a3.a_2.f(activity, permission)) {
                    showRationale = false
                    break
                }
            }
            // When the flag holds, the user gets an explanation dialog whose single OK button runs
            // PermissionRequestAction.
            if (showRationale) {
                val title = fragment.getString(R.string.txt_information_label)
                // Devices on API level S (31) or newer get a different message text than older
                // ones. The same rule applies to the force dialog below.
                val text = fragment.getString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        R.string.txt_permission_scale_android_s
                    } else {
                        R.string.txt_permission_scale_android
                    },
                )
                val okText = fragment.getString(R.string.txt_ok)
                val confirmAction = PermissionRequestAction(fragment)
                val data = DialogConfirmationData(title, text, okText, confirmAction, fragment.getDialogColor(), 4)

                SimpleDialogFragment().apply {
                    dialogData = data
                    show(
                        fragment.E0(),
                        "INFO_PERMISSION_DIALOG",
                    )
                }
                // Returning here keeps the scale connection from starting while any permission is
                // denied.
                return
            }
            // Otherwise the user gets a two-button dialog that points to the system settings.
            val title = fragment.getString(R.string.txt_information_label)
            val text = fragment.getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    R.string.txt_force_permission_scale_android_s
                } else {
                    R.string.txt_force_permission_scale_android
                },
            )
            val settingsText = fragment.getString(R.string.btn_txt_settings)
            val cancelText = fragment.getString(R.string.btn_txt_cancel)
            val forceAction = ForcePermissionAction(fragment)
            // In this constructor the cancel text comes before the settings text, and the action
            // follows them. That is a different argument order from the single-button data above.
            val data = DialogConfirmationData(title, text, cancelText, settingsText, forceAction, fragment.getDialogColor())

            SimpleDialogFragment().apply {
                dialogData = data
                show(
                    fragment.E0(),
                    "INFO_FORCE_PERMISSION_DIALOG",
                )
            }
            return
        }
        fragment.startScaleConnection()
    }

    /**
     * Continuation for a Crashlytics report send task. It returns true only on the branch that
     * logs the enqueue success, after deleting that session's report files. The other branch logs
     * a warning with task.h() attached and returns false.
     */
    override fun e(task: ib.g_2<Any?>): Any? {
        val coordinator = target as gd.m0_2
        var sent = false
        if (task.m()) {
            val reportSession = task.i() as gd.d0_2
            // The success message is built every time, but it is written only when the
            // FirebaseCrashlytics tag is loggable at DEBUG level.
            val message = "Crashlytics report successfully enqueued to DataTransport: " + reportSession.b()
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val sessionId = reportSession.b()
            val persistence = coordinator.b
            // The filter is built from the same session id that the report object returned, so
            // only files for that session are matched.
            val filter = ld.d_2(sessionId)
            // Merges the matches from three persistence locations (c, e and d) into one list.
            // File.delete returns false rather than throwing, so a file that cannot be removed
            // just stays on disk and the result is still true.
            val openReports = ld.e_2.a(
                ld.e_2.c(persistence.c, filter),
                ld.e_2.c(persistence.e, filter),
                ld.e_2.c(persistence.d, filter),
            ) as ArrayList<File>
            for (report in openReports) {
                report.delete()
            }
            sent = true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.h(),
            )
        }
        return sent
    }

    override fun g(o1: Any?, j_: x9.j_2) {
        val listener = o1 as com.google.android.exoplayer2.v_2.b_2
        listener.I(com.google.android.exoplayer2.v_2.c_2(j_))
    }

    /**
     * Switches on kind to handle an observed result. Kinds 6, 7, 10 to 16 and 18 to 28 have their
     * own branches. Any other value, such as 17 or 29, falls into the last branch and is treated
     * as a ChangeLanguageFragment result.
     */
    override fun h(o1: Any?) {
        val result = o1
        when (kind) {
            6 -> {
                val fragment = target as MyChatFragment
                result as List<*>?
                fragment.binding.loadingFrame.visibility = View.GONE
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.chatViewModel
                throw NullPointerException()
            }

            // Applies a layout state to the group video call screen. Any state not listed leaves
            // the views unchanged.
            7 -> {
                val fragment = target as VideoCallGroupFragment
                val layoutChange = result as VideoCallGroupViewModel.LayoutChange
                when (layoutChange.state) {
                    // EMPTY only swaps the three-participant content for the waiting frame. It
                    // does not clear the participant list.
                    VideoCallGroupViewModel.LayoutState.EMPTY -> {
                        with(fragment.binding) {
                            contentThreeParticipants.visibility = View.GONE
                            frameWaitParticipants.visibility = View.VISIBLE
                        }
                    }

                    // Clears the participant list first, then shows only the local participant's
                    // card.
                    VideoCallGroupViewModel.LayoutState.LOCAL_PARTICIPANT -> {
                        fragment.clearParticipantList()

                        with(fragment.binding) {
                            localAndRemoteThreeLayout.visibility = View.GONE
                            frameWaitParticipants.visibility = View.GONE
                            contentThreeParticipants.visibility = View.VISIBLE
                            cardOnlyLocal.visibility = View.VISIBLE
                        }
                    }

                    // Clears the participant list first, then hides the local-only card and shows
                    // the shared three-participant layout.
                    VideoCallGroupViewModel.LayoutState.THREE_PARTICIPANT -> {
                        fragment.clearParticipantList()

                        with(fragment.binding) {
                            frameWaitParticipants.visibility = View.GONE
                            cardOnlyLocal.visibility = View.GONE
                            contentThreeParticipants.visibility = View.VISIBLE
                            localAndRemoteThreeLayout.visibility = View.VISIBLE
                        }
                    }

                    else -> {}
                }
            }

            // Returns the edited image to the caller. A non-null path is parsed into a Uri and
            // sent back with RESULT_OK. A null path sends back RESULT_CANCELED. The activity
            // finishes in both cases.
            10 -> {
                val activity = target as EditImageActivity
                val path = result as String?
                activity.binding.progressBar.visibility = View.INVISIBLE
                if (path != null) {
                    val responseIntent = Intent()
                    responseIntent.data = Uri.parse(path)
                    activity.setResult(Activity.RESULT_OK, responseIntent)
                    activity.finish()
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }

            11 -> {
                // The result must be a non-null Boolean. Null or any other type throws at the
                // cast.
                val holder = target as LoadingButtonHolder
                val isVisible = result as Boolean
                holder.viewModel.loading.i(holder.listener)
                // GONE removes the button from the layout entirely rather than just hiding it.
                holder.binding.button.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            // Picks a poll dialog by the poll's type id. The poll frame is hidden before the
            // check, so it stays hidden whichever branch runs.
            12 -> {
                val fragment = target as MainDiaryFragment
                val pollData = result as PollDataItem?
                (fragment.binding.pollFrame as FrameLayout).visibility = View.GONE
                if (pollData != null) {
                    when (pollData.typePoll) {
                        PollType.CUSTOM_POLL.id -> {
                            // Each poll dialog receives its listeners in the order of the
                            // ResultPollData constructor arguments. The custom poll passes the
                            // second send listener last.
                            val sendListener = PollSendListener2(fragment)
                            val skipListener = PollSkipListener2(fragment)
                            val shareListener = PollSendListener3(fragment)
                            val data = ResultPollData(pollData, sendListener, skipListener, shareListener)
                            val dialog = CustomPollDialogFragment()
                            dialog.pollData = data
                            dialog.show(fragment.E0(), "CUSTOM_POLL_FRAGMENT")
                        }

                        // Both of these poll types share one dialog, which also needs the time
                        // zone from the settings.
                        PollType.TODAY_CLASS.id, PollType.ATTENTION_RECEIVED.id -> {
                            val closeListener = PollCloseListener(fragment)
                            val skipListener = PollSkipListener(fragment)
                            val sendListener = DiarySendPollListener(fragment)
                            val data = ResultPollData(pollData, closeListener, skipListener, sendListener)
                            val timeZoneData = fragment.viewModel.settings.timeZone()
                            val dialog = PollDetailFragment()
                            dialog.pollData = data
                            dialog.timeZoneData = timeZoneData
                            dialog.show(fragment.E0(), "TODAY_CLASS_OR_ATTENTION_RECEIVED_POLL")
                        }

                        // The center poll dialog shows the center name taken from the center
                        // settings.
                        PollType.OUR_CENTER.id -> {
                            val polData = ResultPollData(pollData, DiaryClosePollListener(fragment), DiarySkipPollListener(fragment), DiarySendPollListener2(fragment))
                            val message = fragment.viewModel.centerSettings.centerName()
                            val dialog = PollFaceBlockFragment()
                            dialog.pollData = polData
                            dialog.centerName = message
                            dialog.show(fragment.E0(), "OUR_CENTER")
                        }

                        else -> fragment.loadDiaryOrHide()
                    }
                } else {
                    // No poll at all takes the same path as an unknown poll type.
                    fragment.loadDiaryOrHide()
                }
            }

            // Fills the diet screen. Null view data only hides the loading frame and shows the
            // long error toast. A null menu skips the list but still selects the tab and registers
            // the tab listener.
            13 -> {
                val fragment = target as DietFragment
                val dietViewData = result as DietViewData?
                fragment.binding.loadingFrame.visibility = View.GONE
                if (dietViewData != null) {
                    val diet = dietViewData.menuDiet
                    if (diet != null) {
                        val notes = diet.observation

                        // With null or empty notes the save button is made INVISIBLE, so it keeps
                        // its space in the layout. The click listener is still attached below
                        // either way.
                        if (!notes.isNullOrEmpty()) {
                            with(fragment.binding.saveButton) {
                                isEnabled = true
                            }
                        } else {
                            fragment.binding.saveButton.visibility = View.INVISIBLE
                        }

                        val clickNote = IntakeNoteListener(5, notes, fragment)

                        with(fragment.binding.saveButton) {
                            setOnClickListener(clickNote)
                        }

                        // Position 0 selects the workout diet and every other position selects the
                        // rest diet. For example, dietPosition 1 uses restDiet and selects tab 1.
                        val currentDiet = if (dietViewData.dietPosition == 0) {
                            diet.workoutDiet
                        } else {
                            diet.restDiet
                        }

                        // The fragment's tabIndexes list is cleared in place and then handed to
                        // the adapter, so the fragment and the adapter share one list.
                        val tabIndexes = fragment.tabIndexes
                        tabIndexes.clear()

                        val intakes = currentDiet.intakes
                        val date = diet.date
                        // Formatting today's date and parsing it back drops the time of day. A
                        // menu dated the current calendar day therefore counts as today at any
                        // hour. A date string that does not match yyyy-MM-dd makes parse throw
                        // ParseException.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val isToday = format.parse(date)!!.time ==
                            format.parse(format.format(Calendar.getInstance().time))!!.time
                        val mainColor = fragment.viewModel.settings.customization.mainColor()
                        val trainingColor = fragment.viewModel.settings.customization.trainingColor()
                        val adapter = DietIntakeAdapter(
                            intakes,
                            isToday,
                            fragment,
                            tabIndexes,
                            mainColor,
                            trainingColor,
                        )
                        // The adapter is stored on the fragment and also set on the list, so later
                        // updates through either reference reach the same object.
                        fragment.adapter = adapter

                        fragment.binding.dietList.adapter = adapter

                        fragment.bindDiet(currentDiet)

                        fragment.binding.dietList.visibility = View.VISIBLE
                    }

                    with(fragment.binding.tabs) {
                        // Selects the tab that matches the diet position, using the getTabAt index
                        // from the data.
                        selectTab(getTabAt(dietViewData.dietPosition), true)
                    }

                    val tabChange = DietTabListener(fragment)

                    with(fragment.binding.tabs) {
                        addOnTabSelectedListener(tabChange)
                    }
                }

                if (dietViewData == null) {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }

            // Decides where the diet flow goes next. Error codes 6004 and 6005 lead either to diet
            // generation or to an info dialog, depending on the navArgs.generateDiet flag. Any
            // other code opens the diet screen. A null result shows the same info dialog as the
            // no-generation case.
            14 -> {
                val fragment = target as DietLOPDFragment
                val diet = result as DietTodayData?

                if (diet != null) {
                    val e = diet.codeError
                    if (e == 6004 || e == 6005) {
                        if (fragment.navArgs.generateDiet) {
                            val navController = fragment.navController
                            val bundle = Bundle()
                            // As elsewhere, navigation is only attempted when the e() and h lookup
                            // for the action id returns non-null.
                            if (navController.e()?.h(R.id.action_to_generate_diet) != null) {
                                navController.i(R.id.action_to_generate_diet, bundle)
                            }
                        } else {
                            // The progress bar is hidden only on paths that stay on this screen to
                            // show the dialog.
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.showInfoDialog(fragment.getString(R.string.txt_not_diet), fragment.getString(R.string.txt_contract_diet_message))
                        }
                    } else {
                        val navController = fragment.navController
                        if (navController.e()?.h(R.id.action_to_dietFragment) != null) {
                            val bundle = Bundle()
                            if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java)) {
                                bundle.putParcelable("dietDay", null)
                            } else if (Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                                bundle.putSerializable("dietDay", null)
                            }
                            navController.i(R.id.action_to_dietFragment, bundle)
                        }
                    }
                }

                if (diet == null) {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.showInfoDialog(fragment.getString(R.string.txt_not_diet), fragment.getString(R.string.txt_contract_diet_message))
                }
            }

            // Prefills the weight input with one decimal place when a current weight exists.
            // Otherwise it labels the field with the weight text and the regional kilograms unit,
            // joined by one space.
            15 -> {
                val fragment = target as GenerateDietFragment
                val currentWeightData = result as CurrentWeightData?
                fragment.binding.progressBar.visibility = View.GONE
                if (currentWeightData != null) {
                    fragment.binding.weightInput.setText(currentWeightData.weight.formatDecimal(1))
                } else {
                    val hint = String.format(
                        "%s %s",
                        fragment.getString(R.string.txt_weight),
                        fragment.viewModel.settings.regionalConfiguration().kilogramsText,
                    )
                    fragment.binding.weightLayout.hint = hint
                }
            }

            // Handles the result of saving a manual weight. Failure shows an error screen whose
            // first button runs RetryWeightListener, and hides the loading frame. Success opens
            // the health test activity on the weighing history tab.
            16 -> {
                val fragment = target as ManualRegisterWeightFragment
                val success = result as Boolean
                if (!success) {
                    val resultData = ResultData()
                    resultData.title = fragment.getString(R.string.txt_ops)
                    resultData.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                    resultData.text1 = fragment.getString(R.string.msg_impossible_to_perform_the_action)
                    resultData.text2 = fragment.getString(R.string.msg_remember_connection_status)
                    resultData.textButton1 = fragment.getString(R.string.btn_txt_try_again)
                    resultData.type = TypeResultScreen.DOUBLE_TEXT
                    resultData.level = LevelResultScreen.ERROR
                    resultData.listener1 = RetryWeightListener(fragment)
                    val dialog = ResultScreenFragment()
                    dialog.resultData = resultData
                    dialog.show(fragment.E0(), "RESULT_ERROR_MANUAL_WEIGHT")
                    fragment.binding.frameLoading.visibility = View.GONE
                } else {
                    with(fragment.navController) {
                        val arguments = HealthTestArguments(type = ProfileTabCustomizationType.WEIGING_HISTORY)
                        val action = ActionToHealthTestActivity(arguments)
                        if (e()?.h(R.id.action_to_nav_to_health_test_activity) != null) {
                            k(action)
                        }
                    }
                    // The host activity finishes on success even if the navigation check failed
                    // and nothing was opened.
                    fragment.activity?.finish()
                }
            }

            // Binds the first measurement to the summary block: weight, muscle, grease and water,
            // in that order, on the extra, subtitle, title and value texts. An empty list leaves
            // both the summary and the list untouched. The adapter receives the whole
            // FitQuestData, not just the values.
            18 -> {
                val fragment = target as FitQuestFragment
                val measures = result as FitQuestData
                val values = measures.values
                if (values.isNotEmpty()) {
                    with(fragment.binding.layoutInfo as SimpleInfoBinding) {
                        extraText.text = (values[0] as FitQuestValue).weight.toString()
                        subtitleText.text = (values[0] as FitQuestValue).muscle.toString()
                        titleText.text = (values[0] as FitQuestValue).grease.toString()
                        valueText.text = (values[0] as FitQuestValue).water.toString()
                    }

                    with(fragment.binding.recyclerView as RecyclerView) {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(fragment.context)
                        adapter = FitQuestAdapter(measures)
                    }
                }
            }

            // Builds a mixed list with the header row first and then every question. For example,
            // 11 questions give 12 adapter items. The header's empty flag is true only when there
            // are no questions.
            19 -> {
                val fragment = target as ParQFragment
                val measures = result as PARQ11TestData?
                fragment.binding.frameLoading.visibility = View.GONE
                measures?.let {
                    val args = fragment.navArgs
                    val isEmpty = measures.listQuestion.isEmpty()
                    val values = arrayListOf<Any?>(
                        HealthTestHeaderData(
                            args.title,
                            fragment,
                            isEmpty,
                            null,
                        )
                    )
                    values.addAll(measures.listQuestion)

                    with(fragment.binding) {
                        rvParQ.adapter = ParQ11Adapter(values)
                        // Fades the list in each time new data is bound.
                        rvParQ.startViewAnimation(R.anim.anim_fade_in)
                    }
                }

                // A null result leaves the list as it was and shows the long generic error toast.
                if (measures == null) {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }

            // Success hides the progress bar and reloads the measures. Failure shows an error
            // result screen whose single accept button has no listener, so tapping it runs nothing
            // from here.
            20 -> {
                val fragment = target as WeigingHistoryFragment
                val success = result as Boolean
                if (success) {
                    fragment.binding.apply {
                        progressBar.visibility = View.GONE
                        fragment.loadMeasures()
                    }
                } else {
                    val resultData = ResultData()
                    resultData.title = fragment.getString(R.string.txt_ops)
                    resultData.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                    resultData.text1 = fragment.getString(R.string.txt_generic_error_message)
                    resultData.textButton1 = fragment.getString(R.string.btn_txt_accept)
                    resultData.type = TypeResultScreen.DOUBLE_TEXT
                    resultData.level = LevelResultScreen.ERROR
                    val dialog = ResultScreenFragment()
                    dialog.resultData = resultData
                    dialog.show(fragment.E0(), "REMOVE_REGISTRY_DIALOG_ERROR")
                }
            }

            // The progress bar only appears for a partial percentage. For example, 45 shows "45%"
            // with the bar at 45, while 0 or 100 leaves it hidden.
            21 -> {
                val fragment = target as InductionAssistantListFragment
                val percentage = result as Int
                if (percentage in 1..99) {
                    with(fragment.binding) {
                        // Tapping the card is routed to ViewClickDispatcher with kind 14. The root
                        // gets an empty listener, so taps around the card do nothing.
                        snackbarInductionAssistant.card.setOnClickListener(ViewClickDispatcher(14, fragment))
                        snackbarInductionAssistant.root.setOnClickListener(EmptyClickListener())
                        snackbarInductionAssistant.percentText.text = "${percentage}%"
                        snackbarInductionAssistant.progressBar.progress = percentage
                        snackbarInductionAssistant.root.apply {
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up))
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Only BOOK_APPOINTMENT bookings get result screens, for both success and failure.
            // Every other booking type just goes back in both cases.
            22 -> {
                val fragment = target as InductionBookingDetailFragment
                val success = result as Boolean
                if (success) {
                    if (fragment.navArgs.bookingData.type == BookingActionType.BOOK_APPOINTMENT) {
                        val data = ResultData()
                        data.title = fragment.getString(R.string.txt_congratulations)
                        data.subtitle = fragment.getString(R.string.txt_booking_completed)
                        data.text1 = fragment.getString(R.string.txt_booking_completed_msg)
                        data.text2 = fragment.getString(R.string.txt_booking_add_diary)
                        data.type = TypeResultScreen.DOUBLE_TEXT
                        data.level = LevelResultScreen.SUCCESS

                        // One listener serves as both the button action and the close action, so
                        // dismissing the screen either way saves the diary activity.
                        val clickListener = SaveDiaryActivityClickListener(fragment)

                        with(data) {
                            listener1 = clickListener
                            closeAction = clickListener
                        }

                        val dialog = ResultScreenFragment()
                        dialog.resultData = data
                        dialog.show(fragment.E0(), "")
                    } else {
                        fragment.activity?.onBackPressed()
                    }
                } else {
                    if (fragment.navArgs.bookingData.type == BookingActionType.BOOK_APPOINTMENT) {
                        val data = ResultData()
                        data.title = fragment.getString(R.string.txt_ops)
                        data.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                        data.text1 = fragment.getString(R.string.txt_cant_reservation)
                        data.text2 = fragment.getString(R.string.txt_cant_reservation_message)
                        data.type = TypeResultScreen.DOUBLE_TEXT
                        data.level = LevelResultScreen.ERROR

                        // The failure screen sets no listeners, so it only informs the user.
                        val dialog = ResultScreenFragment()
                        dialog.resultData = data
                        dialog.show(fragment.E0(), "")
                    } else {
                        fragment.activity?.onBackPressed()
                    }
                }
            }

            // Shows the account validation sheet for the signed-in account.
            // LaunchAccountValidatedHandler receives the outcome.
            23 -> {
                val fragment = target as LaunchFragment
                val account = result as Account
                val listener = LaunchAccountValidatedHandler(fragment)
                val dialog = ChatSheetFragment()
                dialog.account = account
                dialog.listener = listener
                dialog.show(fragment.E0(), "VALIDATE_ACCESS_DIALOG")
            }

            // Maps a navigation target to a graph action. Each case needs a non-null navController
            // and a passing e() and h check before navigating. Null or any unlisted screen does
            // nothing.
            24 -> {
                val fragment = target as AccionaLoginFragment
                val navigate = result as NavigationScreen?

                when (navigate) {
                    NavigationScreen.TO_REGISTER -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_to_sign_up_verify_email) != null) {
                                navController.i(R.id.action_to_sign_up_verify_email, bundle)
                            }
                        }
                    }

                    NavigationScreen.TO_CHANGE_PASSWORD -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_acciona_to_create_new_password_graph) != null) {
                                navController.i(R.id.action_acciona_to_create_new_password_graph, bundle)
                            }
                        }
                    }

                    NavigationScreen.TO_2FA -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_acciona_to_config_2fa_graph) != null) {
                                navController.i(R.id.action_acciona_to_config_2fa_graph, bundle)
                            }
                        }
                    }

                    NavigationScreen.TO_TERM_AND_CONDITION -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_acciona_to_terms_conditions_graph) != null) {
                                navController.i(R.id.action_acciona_to_terms_conditions_graph, bundle)
                            }
                        }
                    }

                    NavigationScreen.TO_INDUCTION -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_acciona_to_induction_graph) != null) {
                                navController.i(R.id.action_acciona_to_induction_graph, bundle)
                            }
                        }
                    }

                    NavigationScreen.TO_MAIN_MENU -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_to_homeActivity) != null) {
                                navController.i(R.id.action_to_homeActivity, bundle)
                            }
                        }
                        // The activity finishes for the main menu even when the navigation step
                        // was skipped.
                        fragment.activity?.finish()
                    }

                    NavigationScreen.TO_SELECT_ACCOUNT_ACCIONA -> {
                        val navController = fragment.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            if (navController.e()?.h(R.id.action_acciona_to_select_account_graph) != null) {
                                navController.i(R.id.action_acciona_to_select_account_graph, bundle)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Dismisses the presenter's dialog before showing any result. On success,
            // SignUpResultListener serves as both the button and the close action. The failure
            // screen shows retry text but attaches no listener.
            25 -> {
                val fragment = target as CreateNewPasswordFragment
                val success = result as Boolean
                fragment.presenter?.dismissDialog()
                if (success) {
                    val data = ResultData()
                    data.title = fragment.getString(R.string.txt_ready)
                    data.subtitle = fragment.getString(R.string.txt_updated_password)
                    data.text1 = fragment.getString(R.string.txt_password_updated_successfully)
                    data.text2 = fragment.getString(R.string.msg_remember_password)
                    data.type = TypeResultScreen.DOUBLE_TEXT
                    data.level = LevelResultScreen.SUCCESS
                    val clickListener = SignUpResultListener(fragment)
                    with(data) {
                        listener1 = clickListener
                        closeAction = clickListener
                    }

                    val dialog = ResultScreenFragment()
                    dialog.resultData = data
                    dialog.show(fragment.E0(), "")
                } else {
                    val data = ResultData()
                    data.title = fragment.getString(R.string.txt_ops)
                    data.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                    data.text1 = fragment.getString(R.string.txt_password_not_updated)
                    data.text2 = fragment.getString(R.string.msg_remember_connection_status)
                    data.textButton1 = fragment.getString(R.string.btn_txt_try_again)
                    data.type = TypeResultScreen.DOUBLE_TEXT
                    data.level = LevelResultScreen.ERROR
                    val dialog = ResultScreenFragment()
                    dialog.resultData = data
                    dialog.show(fragment.E0(), "")
                }
            }

            // Same validation sheet and dialog tag as kind 23. This path first dismisses the
            // presenter's dialog and uses SignUpConfirmListener instead.
            26 -> {
                val fragment = target as LoginFragment
                val account = result as Account
                fragment.presenter?.dismissDialog()
                val listener = SignUpConfirmListener(fragment)
                val dialog = ChatSheetFragment()
                dialog.account = account
                dialog.listener = listener
                dialog.show(fragment.E0(), "VALIDATE_ACCESS_DIALOG")
            }

            27 -> {
                onRegisterResult(result)
            }

            // True logs the analytics event and then asks the view model to create an assistant.
            // False opens homeActivity only when e() is non-null and its D equals the induction
            // fragment id. The activity then finishes either way.
            28 -> {
                val fragment = target as InductionFormFragment
                val navigate = result as Boolean
                if (navigate) {
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CrearAsistente", null)
                    fragment.getViewModel().requestAssistant()
                } else {
                    with(fragment.navController) {
                        val destination = e()
                        if (destination != null && R.id.inductionFragment == destination.D) {
                            i(R.id.homeActivity, null)
                        }
                    }
                    fragment.activity?.finish()
                }
            }

            else -> {
                // The change-language button is enabled exactly when the result is true. If an
                // adapter exists it is refreshed in full.
                val fragment = target as ChangeLanguageFragment
                val success = result as Boolean
                fragment.binding.button.isEnabled = success
                fragment.languageAdapter?.run {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Switches on kind for single-argument invocations. Kind 1 passes the playback info's n field
     * to the ExoPlayer listener's f0 method. Kind 3 calls k0 on the payload. Every other kind
     * treats the target as a hub message handler.
     */
    override fun invoke(o1: Any?) {
        when (kind) {
            1 -> {
                val playbackInfo = target as h8.b0_2
                val listener = o1 as com.google.android.exoplayer2.v_2.b_2
                listener.f0(playbackInfo.n)
            }

            3 -> {
                (o1 as i8.n_2).k0()
            }

            else -> {
                // The payload must be a String or null, or the cast throws. Its content is never
                // passed on; the handler's listener, if set, is just notified.
                val handler = target as HubMessageHandler
                o1 as String?
                handler.listener?.onMessage()
            }
        }
    }

    /**
     * Ignores kind. The target must be a TaskSuccessHandler and the result must cast to va.c_2, or
     * the call throws ClassCastException.
     */
    override fun onSuccess(o1: Any?) {
        (target as TaskSuccessHandler).onTaskSuccess(o1 as va.c_2)
    }
}
