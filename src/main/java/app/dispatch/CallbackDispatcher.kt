/*
 * Routes many unrelated callbacks through one class, with the constructor's kind choosing which
 * branch runs and target being the object that branch casts and acts on. onActivityResult,
 * onChanged and invoke each switch on kind. Any kind they do not list falls to their else branch,
 * so a kind must match the target's real type or the first cast throws ClassCastException. d
 * ignores kind: it registers a listener on a connector under one of two origin names and, on
 * success, installs a shared receiver and logger on the proxy under its lock. onSuccess also
 * ignores kind and forwards every result to a TaskResultHandler.
 */
package app.dispatch

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.d1_2
import androidx.lifecycle.Observer

import bloodpressure.BloodPressureTestResult
import centers.CentersDialogFragment
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageActivity
import com.google.android.material.card.MaterialCardView
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingType
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.bloodpressure.BloodPressureTestFragment
import com.zalnerix.healthtest.ui.fragments.torrono.TorronoFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.login.fragment.VerifyEmailFragment
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import com.zalnerix.settings.ui.BasculeConfigFragment
import com.zalnerix.settings.ui.ChangeLanguageFragment
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment

import app.dialogs.AdDialogFragment
import app.dialogs.ResultScreenFragment

import diarycomponents.DiaryActivitiesComponent

import dietgeneration.RetryGenerateDietListener

import healthtestadapters.BloodPressureTestAdapter
import healthtestadapters.TorronoAdapter

import healthtests.TestHeaderData

import helpers.TaskResultHandler

import i8.n_2

import java.io.Serializable
import java.util.concurrent.TimeUnit

import l0.z2

import login.LoginFragment
import login.PhonePrefixFragment
import app.register.navigation.VerifyEmailDoneListener
import login.VerifyEmailRetryListener

import loginstate.LoginState

import messages.MessageFragment

import torrono.TorronoDownloadListener

import weighing.WeighingState

import weighingnav.WeightDetailsProDirections

/**
 * Shared callback object for activity results, LiveData observers and listener events:
 * [kind] selects the behaviour and [target] is the object it acts on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?>, x9.m_2.a_2, h9.u_2.a_2, zd.a_2.a_3, Observer<Any?>, ib.e_2 {

    /**
     * Branches on kind, not on the result's type. Kind 0 treats target as a z2 whose value is a
     * function, kind 1 expects a Boolean result for a CropImageActivity, and every other kind,
     * including unlisted numbers, assumes an AdDialogFragment target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The generic part of this cast is not checked at runtime, so the lambda receives
                // result unchanged and a wrong parameter type would only fail inside the lambda.
                @Suppress("UNCHECKED_CAST")
                ((target as z2).value as (Any?) -> Unit).invoke(result)
            }
            1 -> {
                val activity = target as CropImageActivity
                // A false result and a true result with a null X both take the cancel path below.
                // A null result throws on the Boolean cast.
                val uri = if (result as Boolean) activity.X else null
                if (uri == null) {
                    // RESULT_CANCELED is set before finish so the caller receives a cancellation
                    // rather than the default result.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    // T is assigned before V loads the uri. When V is null, only T changes.
                    activity.T = uri
                    activity.V?.setImageUriAsync(uri)
                }
            }
            else -> {
                val dialog = target as AdDialogFragment
                val ads = dialog.adsData
                // The listener hears about the ad only when adsData exists, and it is passed null
                // plus the ad id. x1(false, false) runs in both cases.
                if (ads != null) {
                    dialog.listener?.onAdResult(null, ads.id)
                }
                dialog.x1(false, false)
            }
        }
    }

    /**
     * Tries to register originListener under "clx" first and, when b returns null, under "crash".
     * A handle from either origin leads to new receiver and logger objects on the proxy. When both
     * return null, the proxy is left untouched and only a warning is logged.
     */
    override fun d(p0: zd.b_2) {
        // Both casts fix the contract: target must be a cd.a_2 and p0.get() must yield a zc.a_2.
        val proxy = target as cd.a_2
        val connector = p0.get() as zc.a_2
        val originLogger = d1_2(connector)
        val originListener = cd.b_2()
        // Declared var because the fallback registration below may replace it.
        var handle: zc.b_2? = connector.b("clx", originListener)
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this line is written only when the tag is loggable at debug
            // level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = connector.b("crash", originListener)
            // A non-null handle from the "crash" origin still counts as success. The update
            // warning is logged and control continues into the success branch below.
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // Reached with a handle from either origin. A null here means both registrations returned
        // null.
        if (handle != null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null)
            }
            val receiver = ed.d_2()
            val logger = ed.c_2(originLogger, TimeUnit.MILLISECONDS)
            // Holding the proxy's lock keeps the copy of proxy.c and the four field writes
            // together. Any code that appends to proxy.c under the same lock cannot add a handler
            // between the copy and the swap.
            synchronized(proxy) {
                @Suppress("UNCHECKED_CAST")
                for (handler in proxy.c as ArrayList<fd.a_2>) {
                    receiver.g(handler)
                }
                // originListener and proxy receive the same receiver and logger instances, so both
                // refer to one shared pair.
                originListener.b = receiver
                originListener.a = logger
                proxy.b = receiver
                proxy.a = logger
            }
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }

    /**
     * One Observer body serves many LiveData sources. kind picks the branch and fixes the expected
     * types of both target and value. Kinds 7–9 and 12–28 are listed; every other number falls to
     * the final else.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as MyChatFragment
                // value must be a Pair whose first item is a non-null String and whose second is a
                // String or null. Any other shape throws here.
                val pair = value as Pair<*, *>
                val roomId = pair.first as String
                val roomToken = pair.second as String?
                val card = fragment.binding.cardVideocallComponent
                // The top-down animation plays only when the card is currently visible, so a card
                // that is already gone is not animated again.
                if (card.visibility == View.VISIBLE) {
                    card.startAnimation(AnimationUtils.loadAnimation(card.context, R.anim.anim_top_down))
                    card.visibility = View.GONE
                }
                // A null, empty or whitespace-only token shows the generic error toast and skips
                // navigation entirely.
                if (roomToken.isNullOrBlank()) {
                    Toast.makeText(fragment.s1(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                } else {
                    val navController = fragment.navController
                    val destination = navController.e()
                    // Navigation is guarded: i runs only when e() is non-null and its h for the
                    // action id is non-null. Otherwise the emission is dropped without any
                    // message. The same guard recurs in later branches.
                    if (destination != null && destination.h(R.id.action_to_video_call_activity) != null) {
                        val bundle = Bundle()
                        // isOneToOne is always true on this path, and the room id from the pair's
                        // first item goes in alongside the token.
                        bundle.putBoolean("isOneToOne", true)
                        bundle.putString("roomToken", roomToken)
                        bundle.putString("roomId", roomId)
                        navController.i(R.id.action_to_video_call_activity, bundle)
                    }
                }
            }
            8 -> {
                val fragment = target as ScheduledVideoCallFragment
                // true calls finish on D0()'s result if it is non-null. false keeps the screen and
                // shows the generic error toast.
                if (value as Boolean) {
                    fragment.D0()?.finish()
                } else {
                    Toast.makeText(fragment.s1(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                val fragment = target as VideoCallFragment
                // value is never read, so any emission, null included, finishes.
                fragment.D0()?.finish()
            }
            12 -> {
                val component = target as DiaryActivitiesComponent
                // A null value is allowed here by the nullable cast. The diaryObserver is passed
                // to i on diaryActivities before any data is handled.
                val activities = value as DiaryActivityData?
                component.viewModel.diaryActivities.i(component.diaryObserver)
                val owner = component.owner
                // When the data is null, all layout work is skipped and owner must be a
                // MainDiaryFragment, as on every gotoComponent path below.
                if (activities != null) {
                    val session = component.sessionRepository
                    // With the ZALNERIX booking type, the reserve button is shown only to users
                    // who can book. When the list is empty, those users see an empty-diary card
                    // and everyone else is sent to the DIARY component.
                    if (session.getCenter().centerSetting.bookingType == BookingType.ZALNERIX.id) {
                        // The reserve button is set up before the empty check, so users who can
                        // book get it whether or not any activities arrived.
                        if (session.getUser().canBook) {
                            val button: View =
                                component.binding.itemBtnDiaryRegisterWeight.itemButtonWithIcon as CardView
                            button.setOnClickListener(component.reserveClickListener)
                            val text = button.findViewById<TextView>(R.id.tv_text_button_icon)
                            text.text = component.binding.root.context.getString(R.string.txt_reserve_new_activity)
                            (component.binding.itemBtnDiaryRegisterWeight.container as FrameLayout).visibility =
                                View.VISIBLE
                        }
                        if (!activities.isEmpty()) {
                            component.binding.layoutDiaryContent.visibility = View.VISIBLE
                            component.showActivities(activities)
                        } else if (session.getUser().canBook) {
                            // The content layout becomes visible while the list and its title are
                            // hidden, leaving the empty-state card as the only content shown.
                            component.binding.layoutDiaryContent.visibility = View.VISIBLE
                            component.binding.rvActivities.visibility = View.GONE
                            component.binding.tvActivitiesTitle.visibility = View.GONE
                            component.binding.contentLayoutNotActivities.tvTitle.text =
                                component.binding.root.context.getString(R.string.txt_cheer_come_on)
                            component.binding.contentLayoutNotActivities.tvDescription.text =
                                component.binding.root.context.getString(R.string.txt_still_have_nothing_your_diary)
                            val image = component.binding.contentLayoutNotActivities.ivDiaryItemBasicDiaryImage
                            // Glide loads the bundled drawable into the image view, with the
                            // request tied to that view through Glide.with(image).
                            Glide.with(image).load(R.drawable.basic_diary).into(image)
                            (component.binding.contentLayoutNotActivities.cardBasicDiary as MaterialCardView).visibility =
                                View.VISIBLE
                        } else {
                            (owner as MainDiaryFragment).gotoComponent(DiaryComponentEnum.DIARY)
                        }
                    } else {
                        // Without the own booking system, plain activity entries are left out
                        val filtered = DiaryActivityData()
                        // Example: actions [ACTIVITY, other, ACTIVITY] leave one entry, which is
                        // shown. If every entry is ACTIVITY, filtered is empty and the owner goes
                        // to DIARY. activities itself is not changed by this filter.
                        filtered.addAll(activities.filter { it.action != DiaryActivityActions.ACTIVITY.id })
                        if (!filtered.isEmpty()) {
                            component.binding.layoutDiaryContent.visibility = View.VISIBLE
                            component.showActivities(filtered)
                        } else {
                            (owner as MainDiaryFragment).gotoComponent(DiaryComponentEnum.DIARY)
                        }
                    }
                } else {
                    (owner as MainDiaryFragment).gotoComponent(DiaryComponentEnum.DIARY)
                }
            }
            13 -> {
                // value is ignored. Every emission tries the action to diet_lopd_fragment with
                // generateDiet set to false, using the usual guard.
                val fragment = target as DietFragment
                val navController = fragment.navController
                val destination = navController.e()
                if (destination != null && destination.h(R.id.action_dietFragment_to_diet_lopd_fragment) != null) {
                    val bundle = Bundle()
                    bundle.putBoolean("generateDiet", false)
                    navController.i(R.id.action_dietFragment_to_diet_lopd_fragment, bundle)
                }
            }
            14 -> {
                val fragment = target as GenerateDietFragment
                val diet = value as StateGenerationDiet
                // status true leads to the guarded navigation. false hides the loading view and
                // shows an error result screen with a retry button.
                if (diet.status) {
                    val navController = fragment.navController
                    val destination = navController.e()
                    if (destination != null && destination.h(R.id.action_to_dietFragment) != null) {
                        val bundle = Bundle()
                        // The put method is chosen by DietViewData's type, and the stored value is
                        // null either way. If DietViewData were neither Parcelable nor
                        // Serializable, the bundle would be sent without the key.
                        if (Parcelable::class.java.isAssignableFrom(DietViewData::class.java)) {
                            bundle.putParcelable("dietDay", null)
                        } else if (Serializable::class.java.isAssignableFrom(DietViewData::class.java)) {
                            bundle.putSerializable("dietDay", null)
                        }
                        navController.i(R.id.action_to_dietFragment, bundle)
                    }
                } else {
                    fragment.binding.loadingView.visibility = View.GONE
                    val data = ResultData()
                    data.title = fragment.getString(R.string.txt_ops)
                    data.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                    data.type = TypeResultScreen.DOUBLE_TEXT
                    data.text1 = fragment.getString(R.string.msg_impossible_to_perform_the_action)
                    // text2 carries diet.errorMessage unchanged, below the fixed explanation in
                    // text1.
                    data.text2 = diet.errorMessage
                    data.textButton1 = fragment.getString(R.string.btn_txt_try_again)
                    data.level = LevelResultScreen.ERROR
                    // The retry listener is built with this fragment, so pressing the button acts
                    // on the same fragment instance that showed the error.
                    data.listener1 = RetryGenerateDietListener(fragment)
                    val dialog = ResultScreenFragment()
                    dialog.resultData = data
                    // C1 receives E0()'s result and an empty tag, unlike the tagged dialogs in
                    // kind 22.
                    dialog.C1(fragment.E0(), "")
                }
            }
            15 -> {
                val fragment = target as WeighFragment
                val pair = value as Pair<*, *>
                // Ordinals of WeighingState: 0 idle, 1 weighed, 2 failed
                when ((pair.first as WeighingState).ordinal) {
                    0 -> fragment.viewModel.clearWeighResult()
                    1 -> {
                        // A null weight in state 1 is treated like state 2 and shows the weigh
                        // error.
                        val weight = pair.second as WeightDataPro?
                        if (weight != null) {
                            // clearWeighResult runs before navigating in this branch. The
                            // null-weight and state-2 branches leave the result as it is.
                            fragment.viewModel.clearWeighResult()
                            val navController = fragment.navController
                            val directions = WeightDetailsProDirections(weight)
                            val destination = navController.e()
                            if (destination != null && destination.h(R.id.action_weight_details_pro) != null) {
                                // This branch navigates with k and generated directions instead of
                                // i with a bundle, but it is still guarded on
                                // action_weight_details_pro.
                                navController.k(directions)
                            }
                        } else {
                            fragment.showWeighError()
                        }
                    }
                    2 -> fragment.showWeighError()
                }
            }
            16 -> {
                val fragment = target as BloodPressureTestFragment
                val result = value as BloodPressureTestResult?
                fragment.binding.loading.visibility = View.GONE
                if (result != null) {
                    val args = fragment.args
                    val info = result.info
                    // isEmpty only tells the header whether info has no values; the adapter
                    // receives info in both cases.
                    val isEmpty = info.values.isEmpty()
                    val header = TestHeaderData(args.title, fragment, isEmpty, result.deviceData)
                    fragment.binding.rvBloodPressureTest.adapter = BloodPressureTestAdapter(header, info)
                    // The fade-in layout animation runs on the list right after its new adapter is
                    // set.
                    ViewAnimations.runLayoutAnimation(
                        fragment.binding.rvBloodPressureTest,
                        "binding.rvBloodPressureTest",
                        R.anim.anim_fade_in,
                        0
                    )
                } else {
                    // A null result shows a long error toast, and the list keeps whatever adapter
                    // it had before.
                    Toast.makeText(fragment.F0(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
            17 -> {
                val fragment = target as TorronoFragment
                val tests = value as DownloadTestData?
                fragment.binding.loading.visibility = View.GONE
                val args = fragment.args
                // Example: null and an empty DownloadTestData both give isEmpty true. Unlike kind
                // 16, there is no error path, and the adapter is rebuilt even with null tests.
                val isEmpty = tests == null || tests.isEmpty()
                val header = TestHeaderData(args.title, fragment, isEmpty, null)
                val binding = fragment.binding
                binding.rvTorrono.adapter =
                    TorronoAdapter(header, tests, TorronoDownloadListener(fragment), binding.testType)
                ViewAnimations.runLayoutAnimation(
                    fragment.binding.rvTorrono,
                    "binding.rvTorrono",
                    R.anim.anim_fade_in,
                    0
                )
            }
            18 -> {
                val fragment = target as WeigingHistoryFragment
                // value is never read; any emission finishes.
                fragment.D0()?.finish()
            }
            19 -> {
                val dialog = target as CentersDialogFragment
                @Suppress("UNCHECKED_CAST")
                val centers = value as List<CentersToRegisterItem>
                val adapter = dialog.adapter
                // When the dialog has no adapter yet, the emitted list is dropped.
                if (adapter != null) {
                    // clear followed by addAll replaces the contents of the adapter's existing
                    // list in place, keeping the same list object.
                    adapter.centers.clear()
                    adapter.centers.addAll(centers)
                    // Example: selectedId 5 and ids [3, 5, 8] give selectedPosition 1. Ids [3, 8]
                    // reset both selectedPosition and selectedId to -1 and report null to the
                    // listener.
                    if (centers.any { it.id == adapter.selectedId }) {
                        val matching = centers.filter { it.id == adapter.selectedId }
                        if (matching.isNotEmpty()) {
                            adapter.selectedPosition = centers.indexOf(matching[0])
                        }
                    } else {
                        // The selected center is no longer offered
                        adapter.selectedPosition = -1
                        adapter.selectedId = -1
                        adapter.listener.onCenterSelected(null)
                    }
                    // i runs after every update, whether or not the selection changed.
                    adapter.i()
                }
            }
            20 -> {
                val fragment = target as LoginFragment
                val state = value as LoginState?
                fragment.loadingDialog?.dismiss()
                // Each listed state runs the same guarded pattern with an empty bundle and its own
                // action id. Null and unlisted states only close the loading dialog.
                when (state) {
                    LoginState.VERIFY_EMAIL -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null && destination.h(R.id.action_to_sign_up_verify_email) != null) {
                            navController.i(R.id.action_to_sign_up_verify_email, bundle)
                        }
                    }
                    LoginState.CREATE_NEW_PASSWORD -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null &&
                            destination.h(R.id.action_login_createNewPasswordFragment) != null
                        ) {
                            navController.i(R.id.action_login_createNewPasswordFragment, bundle)
                        }
                    }
                    LoginState.CONFIG_2FA -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null && destination.h(R.id.action_to_config_2fa_graph) != null) {
                            navController.i(R.id.action_to_config_2fa_graph, bundle)
                        }
                    }
                    LoginState.TERMS_CONDITIONS -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null &&
                            destination.h(R.id.action_login_termsConditionsFragment) != null
                        ) {
                            navController.i(R.id.action_login_termsConditionsFragment, bundle)
                        }
                    }
                    LoginState.INDUCTION_QUESTIONNAIRE -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null &&
                            destination.h(R.id.action_login_inductionQuestionnaireFragment) != null
                        ) {
                            navController.i(R.id.action_login_inductionQuestionnaireFragment, bundle)
                        }
                    }
                    LoginState.HOME -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null &&
                            destination.h(R.id.action_loginFragment_to_homeActivity) != null
                        ) {
                            navController.i(R.id.action_loginFragment_to_homeActivity, bundle)
                        }
                        // Only HOME also calls finish on D0()'s result, and it does so even when
                        // the guard blocked navigation.
                        fragment.D0()?.finish()
                    }
                    LoginState.SELECT_ACCOUNT -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.e()
                        if (destination != null &&
                            destination.h(R.id.action_loginFragment_to_selectorAccount) != null
                        ) {
                            navController.i(R.id.action_loginFragment_to_selectorAccount, bundle)
                        }
                    }
                    else -> {}
                }
            }
            21 -> {
                val fragment = target as PhonePrefixFragment
                val code = value as CountryPhoneCode?
                if (code != null) {
                    // A null code leaves the dial code text as it was.
                    fragment.binding.tvCodeDial.setText(code.codeDial)
                }
            }
            22 -> {
                val fragment = target as VerifyEmailFragment
                fragment.loadingDialog?.dismiss()
                // value must be a non-null Boolean. The loading dialog has already been dismissed
                // in both outcomes.
                if (value as Boolean) {
                    // One listener instance is used both as closeListener and as the button
                    // listener, so closing the dialog and pressing next reach the same object.
                    val doneListener = VerifyEmailDoneListener(fragment)
                    val data = ResultData(
                        title = fragment.getString(R.string.txt_perfect),
                        subtitle = fragment.getString(R.string.txt_verified_email),
                        text1 = fragment.getString(R.string.txt_verified_email_explain),
                        text2 = fragment.getString(R.string.txt_verified_email_subexplain),
                        textButton1 = fragment.getString(R.string.btn_txt_next),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.SUCCESS,
                        closeListener = doneListener,
                        listener1 = doneListener
                    )
                    val dialog = ResultScreenFragment()
                    dialog.resultData = data
                    // The success and error dialogs are shown under different tags.
                    dialog.C1(fragment.E0(), "VERIFY_EMAIL_DIALOG")
                } else {
                    // The error dialog sets no closeListener, so only its retry button has a
                    // handler from this code.
                    val data = ResultData(
                        title = fragment.getString(R.string.txt_ops),
                        subtitle = fragment.getString(R.string.txt_not_verify_email),
                        text1 = fragment.getString(R.string.txt_not_verify_email_explain),
                        text2 = fragment.getString(R.string.txt_not_verify_email_subexplain),
                        textButton1 = fragment.getString(R.string.btn_txt_try_again),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.ERROR,
                        listener1 = VerifyEmailRetryListener(fragment)
                    )
                    val dialog = ResultScreenFragment()
                    dialog.resultData = data
                    dialog.C1(fragment.E0(), "VERIFY_EMAIL_ERROR_DIALOG")
                }
            }
            23 -> {
                val fragment = target as InductionFormFragment
                val binding = fragment.binding
                // The button's enabled state follows each emitted Boolean; a null emission throws
                // here.
                binding.btnContinue.isEnabled = value as Boolean
            }
            24 -> {
                val fragment = target as QuestionnaireFragment
                // The progress bar is hidden in both outcomes. On failure the send button and the
                // button layout become visible again, with the bottom-up animation.
                fragment.binding.layoutFooter.progressBar.visibility = View.GONE
                if (value as Boolean) {
                    fragment.D0()?.onBackPressed()
                } else {
                    fragment.binding.layoutFooter.btnSend.visibility = View.VISIBLE
                    val buttons = fragment.binding.layoutButtons
                    buttons.startAnimation(AnimationUtils.loadAnimation(buttons.context, R.anim.anim_bottom_up))
                    buttons.visibility = View.VISIBLE
                    Toast.makeText(fragment.F0(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            25 -> {
                val fragment = target as BasculeConfigFragment
                fragment.D0()?.onBackPressed()
            }
            26 -> {
                val fragment = target as ChangeLanguageFragment
                // The emitted string itself is the toast text, and the nullable cast lets a null
                // value through to makeText.
                Toast.makeText(fragment.F0(), value as String?, Toast.LENGTH_SHORT).show()
            }
            27 -> {
                val fragment = target as NotificationNoticesSettingsFragment
                fragment.binding.loading.visibility = View.GONE
                // Here value is cast to a non-null String, so a null emission throws after the
                // loading view has already been hidden.
                Toast.makeText(fragment.D0(), value as String, Toast.LENGTH_SHORT).show()
            }
            28 -> {
                val fragment = target as CategoriesShopFragment
                val products = value as ShopHighlightsProducts
                val adapter = fragment.adapter
                if (adapter != null) {
                    val category = fragment.categorySelected
                    // Both highlights and category are set before adapter.a.d(0, 1, false) runs.
                    // With no adapter, the products are dropped.
                    adapter.highlights = products
                    adapter.category = category
                    adapter.a.d(0, 1, false)
                }
            }
            else -> {
                // Reached for every kind not listed above. value must be an Int string resource
                // id, and the message is sent only when messageListener is set.
                val fragment = target as MessageFragment
                val listener = fragment.messageListener
                if (listener != null) {
                    listener.onMessage(fragment.getString(value as Int))
                }
            }
        }
    }

    /**
     * Kind 3 passes the player's A to u on the listener. Every other kind casts the listener to
     * n_2 and calls b. The cast happens per call, so a listener of the wrong type throws at that
     * call.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            3 -> {
                val player = target as com.google.android.exoplayer2.j_2
                (listener as com.google.android.exoplayer2.v_2.b_2).u(player.A)
            }
            else -> (listener as n_2).b()
        }
    }

    /**
     * kind is not consulted here. Any instance whose target is a TaskResultHandler works, and
     * every result is cast to va.c_2 before it is forwarded.
     */
    override fun onSuccess(result: Any?) {
        (target as TaskResultHandler).handleResult(result as va.c_2)
    }
}
