/*
 * Routes many unrelated callbacks through one class, where a constructor pair of an integer kind
 * and a target object decides which screen or component handles each value. onChanged and invoke
 * switch on kind. Each branch casts target and value to the types it expects, then updates view
 * bindings, adapters, dialogs or navigation on that target. The other overrides ignore kind and
 * cast target to one fixed type. A kind, target or value that doesn't match fails with a
 * ClassCastException at the first cast, and any kind not listed falls to the last branch of its
 * method.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.k2_2
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import accountselector.AccountStatus

import animutil.LayoutAnimations

import app.binding.h0

import bascule.BasculeState

import bookinghub.BookingHubClient

import bookingmap.BookingPlaceMapFragment

import cardactions.CardClickDispatcher

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageActivity
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.signalr.Action1
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.api.signalr.BookingException
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.VO2.VO2TestFragment
import com.zalnerix.healthtest.ui.fragments.measurements.MeasurementsFragment
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.fragment.AccountSelectorFragment
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment
import com.zalnerix.settings.ui.BasculeConfigFragment
import com.zalnerix.settings.ui.DataDownloadSettingsFragment
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import com.zalnerix.shop.ui.fragments.ShopProductFragment
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment

import dialogs.ResultDialog
import dialogs.WorkoutClickDispatcher

import diarycomponents.TrainingComponent

import diarytraining.TrainingDiaryViewModel

import app.healthtest.adapters.MeasurementsAdapter
import healthtestadapter.TracingAdapter
import healthtestadapter.VO2TestAdapter

import healthtestdata.MeasurementsResponse
import healthtestdata.VO2TestResponse

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

import layoutstate.LayoutState
import layoutstate.MeasurementsLayoutState

import listactions.ItemClickDispatcher

import org.json.JSONException
import org.json.JSONObject

import pickeractions.DateClickDispatcher

import questionnaire.ui.QuestionnaireAdapter

import settingsactions.ActivityLevelClickListener
import settingsactions.ResultDismissAction

import shopactions.CloseAction
import shopactions.RetryAction

import textutil.ViewTextHelper

import tracing.TracingItemListener

import uiactions.ViewClickDispatcher

import utils.ErrorHandler

import weightnav.ActionToWeightDetails

/**
 * Instances pair a kind with the object the chosen branch reads and writes. target is typed Any
 * and only cast inside each branch. The kind numbers in onChanged and in invoke are separate
 * ranges: invoke lists 2 and 3, and onChanged lists 7 to 28 with gaps.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : ActivityResultCallback<Any?>, x9.m_2.a_2, l8.g_2.a_2, y9.k_2.b_2.a_2, ed.a_2, Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener, Action1<Any?>, ib.d_2, ViewPager2.g_2 {
  /**
   * A null Uri means no image was picked, so the activity reports RESULT_CANCELED and closes.
   * Otherwise the Uri is stored in the activity's T field and passed to V for asynchronous
   * loading; if V is null only T changes.
   */
  override fun onActivityResult(value: Any?) {
    val _this = target as CropImageActivity
    val result = value as Uri?
    if (result == null) {
      _this.setResult(Activity.RESULT_CANCELED)
      _this.finish()
    } else {
      _this.T = result
      _this.V?.setImageUriAsync(result)
    }
  }

  /**
   * Ignores kind; the exception goes straight to the target's onError.
   */
  override fun c(e: Exception) {
    val _this = target as ErrorHandler
    _this.onError(e)
  }

  override fun d(bundle: Bundle) {
    ((target as cd.a_2).a).d(bundle)
  }

  /**
   * Ignores kind; every pull-to-refresh calls loadVideoCalls on the target fragment.
   */
  override fun onRefresh() {
    val _this = target as ScheduledVideoCallFragment
    _this.loadVideoCalls()
  }

  override fun g(display: Display?) {
    val _this = target as y9.k_2
    if (display != null) {
      // Frame duration in nanoseconds from the refresh rate, truncated to Long. For example, 60 Hz
      // gives 1e9/60 = 16,666,666, and l becomes 16,666,666*80/100 = 13,333,332. Multiplying
      // before dividing keeps the integer result exact to the nanosecond.
      val defaultVsyncDurationNs = (1_000_000_000.0 / display.refreshRate).toLong()
      _this.k = defaultVsyncDurationNs
      _this.l = defaultVsyncDurationNs * 80 / 100
    } else {
      // With no display, a warning is logged and k and l both receive the same fixed value instead
      // of a computed duration.
      Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
      _this.k = -9_223_372_036_854_775_807
      _this.l = -9_223_372_036_854_775_807
    }
  }

  override fun onChanged(value: Any?) {
    when (kind) {
      7 -> {
        // Kind 7: the shimmer and loading overlay are cleared first, so they are gone whether or
        // not the page opens.
        val _this = target as ConversationFragment
        val url = value as String?
        _this.binding.shimmerLayout.b()
        _this.binding.loadingOverlay.setVisibility(View.GONE)
        val context = _this.requireContext()
        val toolbarColor = _this.viewModel.settingsRepository.appColors.primaryColor()
        try {
          // Builds a custom-tabs VIEW intent by hand: the extras bundle carries a null session
          // binder, the app's primary color as the toolbar color, and instant apps enabled. Any
          // exception while parsing the url or starting the activity, such as no app handling it,
          // ends in the browser-not-found toast.
          val intent = Intent(Intent.ACTION_VIEW)
          val bundle = Bundle()
          BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null)
          intent.putExtras(bundle)
          intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
          intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
          intent.setData(Uri.parse(url))
          ContextCompat.startActivity(context, intent, null)
        } catch (e: Exception) {
          Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found),
              Toast.LENGTH_LONG).show()
        }
      }

      8 -> {
        // Kind 8: when the active room differs from the roomId the video call component holds, a
        // visible card slides out with anim_top_down and is set GONE before the new room is
        // handled.
        val _this = target as MyChatFragment
        val model = value as RoomActive?
        if (model != null) {
          val idRoom = model.idRoom
          if (_this.binding.videoCallComponent.roomId != idRoom) {
            val view = _this.binding.cardVideocallComponent
            if (view.visibility == View.VISIBLE) {
              view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_top_down))
              view.setVisibility(View.GONE)
            }
          }
          try {
            // The follow-up runnable, built from kind 8, the fragment and the room, is posted to
            // the main looper 500 ms later. Exceptions raised while scheduling it are swallowed.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(c8.e_2(8, _this, model), 500)
          } catch (e: Exception) {
          }
        } else {
          // A null room hides a visible card the same way, and nothing is scheduled.
          val view = _this.binding.cardVideocallComponent
          if (view.visibility == View.VISIBLE) {
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_top_down))
            view.setVisibility(View.GONE)
          }
        }
      }

      9 -> {
        // Kind 9: the adapter's items are replaced wholesale, clear then addAll, before
        // adapter.i() is called. If the fragment has no adapter yet, the list is dropped.
        val _this = target as ProfessionalForNewChatFragment
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        val adapter = _this.adapter
        if (adapter != null) {
          adapter.items.clear()
          adapter.items.addAll(list)
          adapter.i()
        }
      }

      13 -> {
        // Kind 13: every emission re-attaches the observer and the click listeners before
        // rendering the state. result records whether the workout image block ran.
        val _this = target as TrainingComponent
        val state = value as TrainingDiaryViewModel.TrainingState?
        var result: Unit? = null
        val d1 = _this.viewModel
        val it = d1.trainingState
        // A fetch is launched only while trainingState holds no value, so later emissions with a
        // cached state don't start another request.
        if (it.value == null) {
          k2_2.O(d1).launch { d1.fetchTrainingState() }
        }
        it.i(_this.stateObserver)
        (_this.binding.buttonLayout.startCard as CardView).setOnClickListener(CardClickDispatcher(8, _this))
        (_this.binding.buttonLayout.buttonContainer as FrameLayout).visibility = View.VISIBLE
        // The start button gets its default label and visible container on every call. Its click
        // goes to CardClickDispatcher kind 8.
        ViewTextHelper.setText(_this.binding.root, R.string.btn_txt_start_workout,
            _this.binding.buttonLayout.buttonText)

        when (state) {
          is TrainingDiaryViewModel.TrainingState.Routine -> {
            _this.binding.title.text = _this.binding.root.context.getString(R.string.txt_my_routine)
            _this.binding.loadingView.visibility = View.GONE
            (_this.binding.contentLayoutNotAssigned.card as MaterialCardView).visibility = View.GONE
            // Routine fills in the name, the goal subtitle, a sessions line and a progress
            // percentage computed in Float. For example, 3 validated of 12 gives 3/12*100 = 25; a
            // total of zero with none validated gives NaN, which toInt turns into 0.
            _this.binding.contentLayout.name.text = state.data.nameWorkout
            _this.binding.contentLayout.subtitle.text = _this.binding.root.context.getString(R.string.txt_objective,
                state.data.goal)
            (_this.binding.contentLayout.info as TextView).text =
                _this.binding.root.context.getString(R.string.txt_sessions_completed,
                    state.data.countValidatedSessions, state.data.countTotalSessions)
            (_this.binding.contentLayout.progress as ProgressBar).progress =
                (state.data.countValidatedSessions.toFloat() / state.data.countTotalSessions * 100).toInt()
            // The whole root opens the routine through ViewClickDispatcher kind 8, while the
            // Workout state below passes the state itself to WorkoutClickDispatcher kind 5.
            _this.binding.root.setOnClickListener(ViewClickDispatcher(8, _this))
            val imageBack = state.data.urlImageGoal
            val image = _this.binding.contentLayout.ivItemInfoScorePercentage as AppCompatImageView
            val imageFront = state.data.urlImageGoalBackground
            // urlImageGoal is the main Glide load and urlImageGoalBackground is a second request
            // passed to u. Both end in one into call with the same disk cache strategy.
            Glide.with(image).load(imageBack).u(
                Glide.with(image).load(
                    imageFront)).diskCacheStrategy(w5.l_2.a).into(image)
            (_this.binding.contentLayout.card as CardView).visibility = View.VISIBLE
          }

          is TrainingDiaryViewModel.TrainingState.Workout -> {
            // Workout makes the progress bar INVISIBLE rather than GONE, so it keeps its place in
            // the layout.
            _this.binding.loadingView.setVisibility(View.GONE)
            (_this.binding.contentLayoutNotAssigned.card as MaterialCardView).visibility = View.GONE
            _this.binding.contentLayout.name.text = state.data.name
            ViewTextHelper.setText(_this.binding.root, R.string.txt_workout, _this.binding.contentLayout.subtitle)
            ViewTextHelper.setText(_this.binding.root, R.string.btn_txt_start, _this.binding.contentLayout.actionText)
            (_this.binding.contentLayout.info as TextView).text =
                _this.binding.root.context.getString(R.string.txt_total_number_exercise,
                    state.data.totalExercises)
            (_this.binding.contentLayout.progress as ProgressBar).visibility = View.INVISIBLE
            _this.binding.root.setOnClickListener(WorkoutClickDispatcher(5, _this, state))

            // The image is shown and loaded only for a non-null imageUrl; that block sets result
            // to Unit. The check below hides the image when no URL came with the state.
            state.data.imageUrl?.let {
              (_this.binding.contentLayout.ivItemInfoScorePercentage as AppCompatImageView).setVisibility(View.VISIBLE)
              val image = _this.binding.contentLayout.ivItemInfoScorePercentage as AppCompatImageView
              Glide.with(image).load(it).u(
                  Glide.with(image).load("https://static.example/tasks/no-photo.jpg")).diskCacheStrategy(
                  w5.l_2.a).into(image)
              result = Unit
            }
            if (result == null) {
              (_this.binding.contentLayout.ivItemInfoScorePercentage as AppCompatImageView).setVisibility(View.GONE)
            }
            (_this.binding.contentLayout.card as CardView).visibility = View.VISIBLE
          }

          // NoWorkout: both branches hide the assigned card and show the not-assigned card with
          // the same title and image. canMemberAssignWorkout only picks which body text appears.
          TrainingDiaryViewModel.TrainingState.NoWorkout -> {
            if (d1.sessionRepository.getSession().centerPermission.canMemberAssignWorkout) {
              _this.binding.loadingView.setVisibility(View.GONE)
              (_this.binding.contentLayout.card as CardView).visibility = View.GONE
              ViewTextHelper.setText(_this.binding.root, R.string.txt_start_today,
                  _this.binding.contentLayoutNotAssigned.title)
              ViewTextHelper.setText(_this.binding.root, R.string.txt_choose_or_request_workout_from_your_coach,
                  _this.binding.contentLayoutNotAssigned.text)
              val image = _this.binding.contentLayoutNotAssigned.ivDiaryItemBasicDiaryImage
              Glide.with(image).load(R.drawable.basic_training).into(image)
              (_this.binding.contentLayoutNotAssigned.card as MaterialCardView).visibility = View.VISIBLE
            } else {
              _this.binding.loadingView.setVisibility(View.GONE)
              (_this.binding.contentLayout.card as CardView).visibility = View.GONE
              ViewTextHelper.setText(_this.binding.root, R.string.txt_start_today,
                  _this.binding.contentLayoutNotAssigned.title)
              ViewTextHelper.setText(_this.binding.root, R.string.txt_request_routine_from_your_coach,
                  _this.binding.contentLayoutNotAssigned.text)
              val image = _this.binding.contentLayoutNotAssigned.ivDiaryItemBasicDiaryImage
              Glide.with(image).load(R.drawable.basic_training).into(image)
              (_this.binding.contentLayoutNotAssigned.card as MaterialCardView).visibility = View.VISIBLE
            }
          }

          // OpenTraining renders nothing and only asks the host MainDiaryFragment to switch its
          // title to TRAINING; lifecycleOwner must be that fragment or the cast fails. A null or
          // unlisted state leaves the views untouched.
          TrainingDiaryViewModel.TrainingState.OpenTraining -> {
            (_this.lifecycleOwner as MainDiaryFragment).diaryMainTitleChange(DiaryComponentEnum.TRAINING)
          }

          else -> {}
        }
      }

      14 -> {
        // Kind 14: the value is cast to a non-null Diet, so a null emission fails at the cast
        // instead of reaching showDiet.
        val _this = target as DietFragment
        val diet = value as Diet
        _this.showDiet(diet)
      }

      15 -> {
        // Kind 15: the pair's first element is the scale state and the second the weight read, if
        // any.
        val _this = target as WeighFragment
        @Suppress("UNCHECKED_CAST")
        val pair = value as Pair<BasculeState, WeightData?>
        when (pair.first) {
          BasculeState.CONNECT -> {
            // CONNECT starts the connection through the view model using the application rather
            // than the activity.
            val viewModel = _this.basculeViewModel
            val application = _this.requireActivity().application
            viewModel.connect(application)
          }

          BasculeState.SUCCESS -> {
            val weight = pair.second
            if (weight != null) {
              // The stored weight is cleared before navigating. Navigation runs only when the
              // current destination defines action_to_weight_details, which NavController
              // requires; otherwise the weight is dropped without notice.
              _this.weightViewModel.clearWeight()
              val navController = _this.navController
              val directions = ActionToWeightDetails(weight, WeightDetailsType.BASCULE)
              val destination = navController.currentDestination
              if (destination != null && destination.getAction(R.id.action_to_weight_details) != null) {
                navController.navigate(directions)
              }
            } else {
              // SUCCESS without a weight and CANCEL both show the weigh error; other states do
              // nothing.
              _this.showWeighError()
            }
          }

          BasculeState.CANCEL -> {
            _this.showWeighError()
          }

          else -> {}
        }
      }

      16 -> {
        // Kind 16: the shimmer is hidden for both outcomes. A null response only shows a generic
        // error toast and keeps whatever adapter is already set.
        val _this = target as VO2TestFragment
        val metaResponse = value as VO2TestResponse?

        _this.binding.shimmerLayout.setVisibility(View.GONE)
        if (metaResponse != null) {
          val state = _this.layoutState
          val testData = metaResponse.data
          // The empty flag comes from the data list, so an empty list gives the empty-state layout
          // whatever the status. Every non-null emission installs a new adapter and replays the
          // fade-in animation.
          val stateLayout = LayoutState(state.emptyText,
              _this,
              testData.isEmpty(),
              metaResponse.status)
          val adapter = VO2TestAdapter(stateLayout, testData)
          _this.binding.rvVO2Test.setAdapter(adapter)
          LayoutAnimations.runLayoutAnimation(_this.binding.rvVO2Test, "binding.rvVO2Test",
              R.anim.anim_fade_in, 0)
        } else {
          Toast.makeText(_this.context, R.string.txt_generic_error_message,
              Toast.LENGTH_LONG).show()
        }
      }

      17 -> {
        // Kind 17 builds the layout state even for a null response; isNullOrEmpty then reports
        // empty and the status is null.
        val _this = target as MeasurementsFragment
        val dataResponse = value as MeasurementsResponse?

        val configurationDataSettings = _this.viewModel.settingsRepository.regionalSettings()
        val stateMeasurements = _this.layoutState
        val stateLayout = MeasurementsLayoutState(stateMeasurements.emptyText,
            _this,
            dataResponse?.items.isNullOrEmpty(),
            dataResponse?.status)
        val adapter = _this.adapter
        // The first emission, even a null one, creates and installs the adapter, hides the shimmer
        // and animates. The second constructor flag is true whenever centimetersText is anything
        // other than "cm".
        if (adapter == null) {
          val newAdapter = MeasurementsAdapter(configurationDataSettings.centimetersText,
              configurationDataSettings.centimetersText != "cm",
              stateLayout,
              dataResponse,
              _this.binding.color)
          _this.adapter = newAdapter
          _this.binding.rvMeasurementsInfo.setAdapter(newAdapter)
          _this.binding.shimmerLayout.setVisibility(View.GONE)
          LayoutAnimations.runLayoutAnimation(_this.binding.rvMeasurementsInfo, "binding.rvMeasurementsInfo",
              R.anim.anim_fade_in, 0)
        } else if (dataResponse != null) {
          // Later non-null emissions copy items, groups, selected group and status into the
          // existing adapter's data in place rather than replacing the adapter. If that data is
          // null nothing is copied. A null emission after the first is ignored.
          val data = adapter.data
          data?.items?.clear()
          data?.items?.addAll(dataResponse.items)
          data?.groupIds = dataResponse.groupIds
          data?.selectedGroup = dataResponse.selectedGroup
          data?.status = dataResponse.status
          adapter.i()
        }
      }

      18 -> {
        // Kind 18 treats null or empty downloaded data as an empty state with no status. It
        // installs a new adapter with a TracingItemListener on every emission.
        val _this = target as TracingFragment
        val dataResponse = value as DownloadTestData?

        _this.binding.shimmerLayout.setVisibility(View.GONE)
        val state = _this.layoutState
        val stateLayout = LayoutState(state.emptyText,
            _this,
            dataResponse.isNullOrEmpty(),
            null)
        val adapter = TracingAdapter(stateLayout,
            dataResponse,
            TracingItemListener(_this),
            _this.binding.color)
        _this.binding.rvTracing.setAdapter(adapter)
        LayoutAnimations.runLayoutAnimation(_this.binding.rvTracing, "binding.rvTracing",
            R.anim.anim_fade_in, 0)
      }

      19 -> {
        // Kind 19: only a true result logs the analytics event and goes back, and going back
        // happens only while an activity is attached; false does nothing.
        val _this = target as InductionAssistantListFragment
        val success = value as Boolean
        if (success) {
          FirebaseAnalytics.getInstance(
              _this.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null)
          _this.activity?.onBackPressed()
        }
      }

      20 -> {
        // Kind 20: the value is a message shown as a long toast. Navigation to login with an empty
        // bundle always follows.
        val _this = target as LaunchFragment
        val response = value as String
        Toast.makeText(_this.activity, response, Toast.LENGTH_LONG).show()
        _this.navController.navigate(R.id.action_launchFragment_to_login, Bundle())
      }

      21 -> {
        // Kind 21: each known status navigates through its own action only when the current
        // destination declares it. A missing action or no current destination skips navigation
        // without notice.
        val _this = target as AccountSelectorFragment
        val statusSelector = value as AccountStatus?
        when (statusSelector) {
          AccountStatus.CREATE_NEW_PASSWORD -> {
            val navController = _this.navController
            val bundle = Bundle()
            when (navController.currentDestination?.getAction(R.id.action_selectorAccount_createNewPasswordFragment)) {
              null -> {
              }
              else -> {
                navController.navigate(R.id.action_selectorAccount_createNewPasswordFragment, bundle)
              }
            }
          }

          AccountStatus.TERMS_CONDITIONS -> {
            val navController = _this.navController
            val bundle = Bundle()
            when (navController.currentDestination?.getAction(R.id.action_selectorAccount_termsConditionsFragment)) {
              null -> {
              }
              else -> {
                navController.navigate(R.id.action_selectorAccount_termsConditionsFragment, bundle)
              }
            }
          }

          AccountStatus.TWO_FACTOR_AUTHENTICATION -> {
            val navController = _this.navController
            val bundle = Bundle()
            when (navController.currentDestination?.getAction(R.id.action_to_config_2fa_graph)) {
              null -> {
              }
              else -> {
                navController.navigate(R.id.action_to_config_2fa_graph, bundle)
              }
            }
          }

          AccountStatus.INDUCTION_QUESTIONNAIRE -> {
            val navController = _this.navController
            val bundle = Bundle()
            when (navController.currentDestination?.getAction(R.id.action_selectorAccount_inductionQuestionnaireFragment)) {
              null -> {
              }
              else -> {
                navController.navigate(R.id.action_selectorAccount_inductionQuestionnaireFragment, bundle)
              }
            }
          }

          AccountStatus.VERIFY_EMAIL -> {
            val navController = _this.navController
            val bundle = Bundle()
            when (navController.currentDestination?.getAction(R.id.action_to_sign_up_verify_email)) {
              null -> {
              }
              else -> {
                navController.navigate(R.id.action_to_sign_up_verify_email, bundle)
              }
            }
          }

          // MAIN_MENU finishes the host activity even when the action was missing and no
          // navigation happened.
          AccountStatus.MAIN_MENU -> {
            val navController = _this.navController
            val bundle = Bundle()
            when (navController.currentDestination?.getAction(R.id.action_selectorAccount_to_homeActivity)) {
              null -> {
              }
              else -> {
                navController.navigate(R.id.action_selectorAccount_to_homeActivity, bundle)
              }
            }
            _this.activity?.finish()
          }

          else -> {
            // A null or unlisted status shows a short generic error instead of navigating.
            Toast.makeText(_this.requireContext(), R.string.txt_generic_error_message,
                Toast.LENGTH_SHORT).show()
          }
        }
        // The loader is hidden after every status, including the error case.
        _this.loadingUtil.hide()
      }

      23 -> {
        // Kind 23: a new adapter for each questionnaire state is kept in the fragment's adapter
        // field and also set on the list.
        val _this = target as SelectQuestionnairesFragment
        val questionnaire = value as StateQuestionnaire
        val adapter = QuestionnaireAdapter(
            questionnaire,
            _this.navController,
            _this.binding.color)
        _this.adapter = adapter
        _this.binding.rvSelectQuestionnaires.setAdapter(adapter)
        _this.binding.shimmerLayout.setVisibility(View.GONE)
        LayoutAnimations.runLayoutAnimation(_this.binding.rvSelectQuestionnaires, "binding.rvSelectQuestionnaires",
            R.anim.anim_fade_in, 0)
      }

      24 -> {
        val _this = target as BasculeConfigFragment
        val configData = value as BasculeConfig
        // Kind 24: the birthdate arrives as yyyy-MM-dd and is shown in the regional date pattern.
        // A string that doesn't match makes parse throw ParseException.
        _this.binding.birthdateInput.setText(
            SimpleDateFormat(_this.viewModel.settingsRepository.regionalSettings().date).format(
                SimpleDateFormat("yyyy-MM-dd").parse(configData.birthdate)))
        _this.binding.birthdateInput.setOnClickListener(DateClickDispatcher(8, _this, configData))
        // In imperial mode the formatted height is split on '.' if it has one, else on ','. For
        // example, "5.09" fills 5 and 9, because toInt drops the leading zero. Text with neither
        // separator leaves both inputs unset.
        if (_this.viewModel.isImperialSystem()) {
          val text = h0.p(h0.n(h0.k(configData.height), 2))
          var separator = ""
          if (!text.contains(".", false)) {
            if (text.contains(",", false)) {
              separator = ","
            }
          } else {
            separator = "."
          }
          if (separator.length > 0) {
            _this.binding.heightIntegerInput.setText(text.split(separator)[0].toInt().toString())
            _this.binding.heightDecimalInput.setText(text.split(separator)[1].toInt().toString())
          }
        } else {
          _this.binding.heightInput.setText(configData.height.toString())
        }
        // The whole block, including checkFields and the dropdown setup, is skipped when the
        // fragment has no context.
        _this.context?.let { context ->
          val trainingFrequencyList = arrayListOf(
              context.getString(R.string.txt_answers_training_frecuency_1),
              context.getString(R.string.txt_answers_training_frecuency_2),
              context.getString(R.string.txt_answers_training_frecuency_3),
              context.getString(R.string.txt_answers_training_frecuency_4))
          val genderList = arrayListOf(
              context.getString(R.string.txt_male_gender),
              context.getString(R.string.txt_female_gender))
          // activityLevel is stored one-based in the config, so 1 selects index 0, the first
          // frequency text. Values outside 1 to 4 are still stored in the fragment but leave the
          // field text unchanged. gender is used as stored and only 0 or 1 sets a text.
          val activityLevel = configData.activityLevel - 1
          _this.activityLevel = activityLevel
          if (activityLevel in 0..3) {
            _this.binding.activityLevelInput.setText(trainingFrequencyList[activityLevel])
          }
          val gender = configData.gender
          _this.gender = gender
          if (gender in 0..1) {
            _this.binding.genderInput.setText(genderList[gender])
          }
          // checkFields runs after the stored values and texts are set, and before the dropdown
          // adapters and item listeners are attached.
          _this.checkFields()
          val genderAdapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, genderList)
          _this.binding.genderInput.setAdapter(genderAdapter)
          _this.binding.genderInput.setOnItemClickListener(ItemClickDispatcher(1, _this))
          val frequencyAdapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line,
              trainingFrequencyList)
          _this.binding.activityLevelInput.setAdapter(frequencyAdapter)
          _this.binding.activityLevelInput.setOnItemClickListener(ActivityLevelClickListener(_this))
        }
      }

      25 -> {
        // Kind 25: the loading view is hidden first for both outcomes, then a success or error
        // ResultDialog is built.
        val _this = target as DataDownloadSettingsFragment
        val result = value as Boolean

        _this.binding.loadingView.setVisibility(View.GONE)

        if (result) {
          ResultData().apply {
            title = _this.getString(R.string.txt_congratulations)
            subtitle = _this.getString(R.string.txt_your_wish_is_my_command)
            type = TypeResultScreen.DOUBLE_TEXT
            text1 = _this.getString(R.string.txt_wishes_body)
            text2 = _this.getString(R.string.txt_wishes_email_send)
            level = LevelResultScreen.SUCCESS

            // On success, one ResultDismissAction serves as both the first button listener and the
            // close action.
            val action = ResultDismissAction(_this)
            listener1 = action
            closeAction = action
          }.let {
            ResultDialog().apply { infoData = it }.C1(_this.E0(), "")
          }
        } else {
          // Failure shows an error-level dialog with a try-again button label.
          ResultData().apply {
            title = _this.getString(R.string.txt_ops)
            subtitle = _this.getString(R.string.txt_something_didnt_go_well)
            text1 = _this.getString(R.string.txt_not_sync_data_weight)
            text2 = _this.getString(R.string.txt_not_sync_data_weight_msg)
            textButton1 = _this.getString(R.string.btn_txt_try_again)
            type = TypeResultScreen.DOUBLE_TEXT
            level = LevelResultScreen.ERROR
          }.let {
            ResultDialog().apply { infoData = it }.C1(_this.E0(), "")
          }
        }
      }

      26 -> {
        // Kind 26 only hides the loading view, whatever string arrives.
        val _this = target as NotificationNoticesSettingsFragment
        val response = value as String?

        _this.binding.loadingView.setVisibility(View.GONE)
      }

      27 -> {
        // Kind 27: a non-null url opens the webview with URL_CUSTOM and CUSTOM_COLOR, but only
        // when the current destination is shop_product_detail. result is set either way, so the
        // error dialog below appears only for a null url.
        val _this = target as ShopProductFragment
        val url = value as String?

        var result: Unit? = null
        url?.let {
          val navController = _this.navController
          val bundle = Bundle().apply {
            putString("URL_CUSTOM", it)
            putInt("CUSTOM_COLOR", _this.viewModel.settingsRepository.appColors.primaryColor())
          }

          val destination = navController.currentDestination
          if (destination != null && R.id.shop_product_detail == destination.id) {
            navController.navigate(R.id.nav_to_webview, bundle)
          }

          result = Unit
        }

        // A null url shows the retry dialog with RetryAction and CloseAction under the
        // TRY_AGAIN_DIALOG tag.
        result ?: run {
          ResultData().apply {
            title = _this.getString(R.string.txt_ops)
            subtitle = _this.getString(R.string.txt_something_didnt_go_well)
            text1 = _this.getString(R.string.txt_msg_modal_error_try_again)
            textButton1 = _this.getString(R.string.btn_txt_try_again)
            type = TypeResultScreen.DOUBLE_TEXT
            level = LevelResultScreen.ERROR
            listener1 = RetryAction(_this)
            closeAction = CloseAction(_this)
          }.let {
            ResultDialog().apply { infoData = it }.C1(_this.E0(), "TRY_AGAIN_DIALOG")
          }
        }

        // In both cases, a runnable built from kind 9 and the fragment runs on the main looper 750
        // ms later.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(androidx.compose.ui.platform.v_2(9, _this), 750)
      }

      28 -> {
        // Kind 28 works from the fragment's remembered section position, selected view and
        // selected schedule.
        val _this = target as BookingPlaceMapFragment
        val dataResponse = value as BookingPlaceMap

        val adapterBooking = _this._adapter
        val posSection = _this.position
        val posItem = _this.selectedView
        val selectedItem = _this._scheduleSelected

        // mapUpdated is set before the bounds check, so it is true even when the position is out
        // of range.
        adapterBooking.let { adapter ->
          adapter.mapUpdated = true

          // Only schedules in that section whose id equals the selected schedule's id receive the
          // map. For example, with itemCount 5, position 2 updates section 2, while position 5
          // updates nothing and skips adapter.j.
          if (posSection < adapter.itemCount) {
            val section = adapter.listReservations[posSection]
            section.second.forEach { schedule ->
              if (schedule.id == selectedItem.id)
                schedule.bookingPlaceMap = dataResponse
            }
            adapter.j(posSection)
          }

          // A remembered selected view is hidden with INVISIBLE, so it keeps its space.
          posItem?.let {
            // fails when the adapter's holder was never bound
            adapter._holder
            it.setVisibility(View.INVISIBLE)
          }
        }
      }

      else -> {
        // Default branch for every kind not matched above, including gaps such as 10 to 12 and 22.
        val _this = target as CalendarExerciseListDetailsFragment
        val data = value as Exercise?

        _this.loadingUtil.hide()
        // A non-null exercise updates the matching item through the adapter. A null exercise or a
        // missing adapter both lead to the toast, because the inner let then yields null.
        data?.let { exercise ->
          _this.adapter?.let {
            it.updateItemByLink(exercise)
            return@let Unit
          }
        } ?: run {
          Toast.makeText(_this.context, R.string.txt_generic_error_message,
              Toast.LENGTH_SHORT).show()
        }
      }
    }
  }

  /**
   * Switches on kind like onChanged. Kinds 2 and 3 only call methods on the value; every other
   * kind treats target as BookingHubClient and value as a JSON string.
   */
  override fun invoke(value: Any?) {
    when (kind) {
      2 -> {
        val listener = target as h8.b0_2
        val player = value as com.google.android.exoplayer2.v_2.b_2
        player.d()
        player.t(listener.g)
      }

      3 -> {
        val player = value as i8.n_2
        player.d0()
      }

      else -> {
        val _this = target as BookingHubClient
        val body = value as String
        try {
          // code and msg are required. A missing one, a body without bookingException, or text
          // that isn't JSON throws JSONException, which is printed and otherwise ignored. message,
          // actionFee and actionCredits become null when absent; for example
          // {"bookingException":{"code":3,"msg":"x"}} gives BookingException(3, "x", null, null,
          // null).
          val jsonObj = JSONObject(body)
          val bookingException = jsonObj.getJSONObject("bookingException")
          val exception: BookingException = BookingException(
              bookingException.getInt("code"),
              bookingException.getString("msg"),
              if (bookingException.has("message")) bookingException.getString("message") else null,
              if (bookingException.has("actionFee")) bookingException.getString("actionFee") else null,
              if (bookingException.has("actionCredits")) bookingException.getString("actionCredits") else null)
          // The exception is delivered only when a booking listener is set; with none, it is
          // dropped.
          val listener_bookingError = _this.bookingListener
          if (listener_bookingError != null) {
            listener_bookingError.onBookingException(exception)
          }
        } catch (e: JSONException) {
          e.printStackTrace()
        }
      }
    }
  }
}
