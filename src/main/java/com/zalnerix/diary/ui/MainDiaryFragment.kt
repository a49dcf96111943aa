/*
 * Shows the home diary screen as a RecyclerView of cards, one per DiaryController, with the cards
 * chosen from center permissions and member settings and a loading frame shown while data is
 * prepared. Loading runs as a chain: emissions from the ads and isLoading LiveData call
 * checkFacialRecognition, which can stop the chain once, then checkRewardOrContinue, which can
 * launch the rewards tutorial once, then loadDiaryOrHide, which hands off to the polls flow while
 * polls are pending, and finally loadDiary, which rebuilds the controllers and the adapter. Every
 * poll LiveData emission hides the loading frame and rebuilds the list directly. An ad-close
 * listener maps a menu position to navigation, broadcasts or web views, and a non-exported
 * broadcast receiver either redraws the last card or drops the adapter. Observers and the receiver
 * are attached in onViewCreated and detached in onDestroyView.
 */
package com.zalnerix.diary.ui

import app.poll.DiaryAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.ui.activities.WebViewActivity
import component.DiaryController
import app.rewards.RewardsTutorialContract
import app.diary.components.AssistantComponent
import app.diary.components.ChatComponent
import app.diary.components.DietTodayComponent
import app.diary.components.HeaderComponent
import app.diary.components.LastWeightComponent
import app.diary.components.LegacyDiaryComponent
import app.diary.components.RewardsComponent
import app.diary.components.ShopComponent
import app.diary.components.TrainingPlanComponent
import core.DispatchHelper
import app.config.HomeMenuItem
import app.ui.binding4.TrainingSessionBinding
import app.viewmodel.diet.DietTodayViewModel
import app.dialogs.AdDialogFragment
import app.diary.nav.ActionMainDiaryToNavToTimetableBooking
import directions.ActionNavToChat
import app.diary.nav.ActionNavToConversation
import app.diary.nav.ActionNavToTutorialRewards
import java.util.concurrent.atomic.AtomicBoolean
import logging.logError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.repository.SettingsRepository
import app.rewards.viewmodels.RewardsHomeViewModel
import app.diary.legacy.AdsViewModel
import app.diary.legacy.ChatViewModel
import app.diary.legacy.LegacyYourAssistantViewModel
import app.diary.legacy.LegacyYourDiaryViewModel
import app.diary.legacy.MainViewModel
import app.diary.legacy.PollsViewModel
import app.diary.legacy.ShopDiaryViewModel
import app.diary.legacy.TrainingPlanViewModel
import app.diary.legacy.WeightViewModel
import web.buildEasyQueryUrl

internal class MainDiaryFragment : Fragment() {

    /**
     * Replaced on every buildControllers call and set to null by onViewCreated and by the
     * RESET_HOME broadcast, so each use goes through a null-safe call.
     */
    private var adapter: DiaryAdapter? = null

    /**
     * diaryViewModel also serves as the Koin component for the get calls that supply each card's
     * dependencies in buildControllers.
     */
    private val diaryViewModel: MainViewModel by viewModel()

    private val sharedViewModel: AdsViewModel by viewModel()

    private val cardsViewModel: PollsViewModel by viewModel()

    /**
     * Menu item to open after the next rebuild; only the ad-close listener sets it, for the four
     * diary-type items, and buildControllers reads it and sets it back to null.
     */
    private var pendingComponent: HomeMenuItem? = null

    // Flags
    private val showRewardFlag = AtomicBoolean(true)
    /**
     * Starts true and is cleared the first time checkFacialRecognition finds recognition pending,
     * so that stop happens once per fragment instance; showRewardFlag does the same job for the
     * rewards tutorial in checkRewardOrContinue.
     */
    private val facialRecognitionFlag = AtomicBoolean(true)
    private val isResumed = AtomicBoolean(false)

    /**
     * Any change of diaryViewModel.isLoading restarts the gating chain at checkFacialRecognition;
     * the emitted value is ignored.
     */
    private val diaryObserver = Observer<Any?> {
        checkFacialRecognition()
    }

    /**
     * Any emission of the ads LiveData restarts the same chain; the value is ignored here as well.
     */
    private val sharedObserver = Observer<Any?> {
        checkFacialRecognition()
    }

    /**
     * Runs when an ad dialog closes. It records the ad id with setUrlAds, then looks for the first
     * HomeMenuItem whose position equals the given one. A null or unmatched position goes to
     * checkFacialRecognition, and so does a matched item that has no branch below.
     */
    private val diaryItemClickListener = object : AdDialogFragment.AdsCloseListener {
        override fun onClose(position: Int?, id: String) {
            sharedViewModel.setUrlAds(id)
            HomeMenuItem
                .values()
                .firstOrNull { it.position == position }
                ?.let { item ->
                    when (item) {
                        // This fragment only sends the broadcast; the tab switch is done by
                        // whatever receives this action, as with PROFILE and CHAT_TAB below.
                        HomeMenuItem.SHOP -> requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))
                        HomeMenuItem.GIFT_SHOP -> {
                            val context = requireActivity()
                            val user = diaryViewModel.urlUserPreference.get()
                            // The URL is built from the stored center and user preferences;
                            // FEE_LAUNCH_REDIRECT and SERVICES_LAUNCH_REDIRECT below append a
                            // redirect string to the same base.
                            openWebView(buildEasyQueryUrl(diaryViewModel.urlCenterPreference.get().toInt(), context, user))
                        }

                        HomeMenuItem.REWARDS_HOME -> {
                            // The rewards screen opens directly only when the tutorial is both
                            // done and active; in every other case the tutorial is opened through
                            // navigateSafe with true.
                            if (diaryViewModel.settingsRepository.rewardsSetting.isTutorialDone &&
                                diaryViewModel.settingsRepository.rewardsSetting.isActiveTutorial
                            ) {
                                // The destination check guards the raw navigate call, which would
                                // fail if nav_to_rewards is not reachable from the current
                                // destination.
                                if (navController.currentDestination?.id == R.id.main_diary) navController.navigate(
                                    R.id.nav_to_rewards
                                )
                            } else DispatchHelper.navigateSafe(navController, ActionNavToTutorialRewards(true))
                        }

                        HomeMenuItem.FEE_LAUNCH_REDIRECT -> {
                            val context = requireActivity()
                            val user = diaryViewModel.urlUserPreference.get()
                            val prepareUrl = buildEasyQueryUrl(diaryViewModel.urlCenterPreference.get().toInt(), context, user)
                            openWebView(buildString {
                                append(prepareUrl)
                                // The result is the buildEasyQueryUrl base followed directly by
                                // the fee redirect string, with no separator added here.
                                append(context.getString(R.string.url_base_easy_query_redirect_fee))
                            })
                        }

                        HomeMenuItem.SERVICES_LAUNCH_REDIRECT -> {
                            val context = requireActivity()
                            val user = diaryViewModel.urlUserPreference.get()
                            val prepareUrl = buildEasyQueryUrl(diaryViewModel.urlCenterPreference.get().toInt(), context, user)
                            openWebView(buildString {
                                append(prepareUrl)
                                append(context.getString(R.string.url_base_easy_query_redirect_services))
                            })
                        }

                        HomeMenuItem.BOOKING -> DispatchHelper.navigateSafe(navController, ActionMainDiaryToNavToTimetableBooking(null))
                        HomeMenuItem.TRAINING_TODAY -> {
                            // The list is hidden and the loading frame shown while the legacy
                            // training flow runs, and the callback restores the list; DIET_TODAY
                            // below uses the same pattern.
                            binding.rvDiary.isVisible = false
                            binding.dataBinding.isVisible = true
                            diaryViewModel.launchLegacyTrainingToday {
                                binding.dataBinding.isVisible = false
                                binding.rvDiary.isVisible = true
                            }
                        }

                        HomeMenuItem.VIRTUAL_CLASS -> DispatchHelper.navigateSafe(
                            navController,
                            ActionOnlyNavDirections(R.id.action_nav_to_virtual_classes)
                        )

                        HomeMenuItem.DIET_TODAY -> {
                            binding.rvDiary.isVisible = false
                            binding.dataBinding.isVisible = true
                            diaryViewModel.launchLegacyDietToday {
                                binding.dataBinding.isVisible = false
                                binding.rvDiary.isVisible = true
                            }
                        }

                        // Nothing opens when the center setting has no public capacity URL.
                        HomeMenuItem.PUBLIC_CAPACITY -> {
                            diaryViewModel
                                .settingsRepository
                                .centerSettingAndPermission
                                .centerSetting
                                .publicCapacityUrl?.let {
                                    openWebView(it)
                                }
                        }

                        HomeMenuItem.QUESTIONNARIES -> DispatchHelper.navigateSafe(
                            navController,
                            ActionOnlyNavDirections(R.id.action_nav_to_questionnaries)
                        )

                        HomeMenuItem.CHAT -> DispatchHelper.navigateSafe(navController, ActionNavToChat(-1, null))
                        HomeMenuItem.PROFILE -> requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_PROFILE"))
                        HomeMenuItem.CHAT_TAB -> requireActivity().sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))

                        HomeMenuItem.ROUTINE,
                        HomeMenuItem.LIVE_WORKOUT,
                        HomeMenuItem.ON_DEMAND_WORKOUT,
                        HomeMenuItem.DIARY_ONE_APP -> {
                            // The item is stored and the list rebuilt; buildControllers then opens
                            // this item 1,300 ms after the new adapter is attached.
                            pendingComponent = item
                            loadDiary()
                        }

                        else -> checkFacialRecognition()
                    }
                }
                ?: checkFacialRecognition()
        }
    }

    /**
     * Removes the first controller of the given type from diaryViewModel.controllers, the list
     * that buildControllers also passed to the adapter. It then clears every selected flag and
     * redraws the whole list, because positions after the removed card shift.
     */
    fun removeController(component: DiaryComponentEnum) {
        val controllers = diaryViewModel.controllers
        controllers.find { it.getComponentType() == component }?.let(controllers::remove)
        adapter?.apply {
            selected.indices.forEach {
                selected[it] = false
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Whatever the result code, returning from an activity started through this launcher hides the
     * loading frame and rebuilds the list.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.dataBinding.isVisible = false
        loadDiary()
    }

    /**
     * After the rewards tutorial returns, loading continues through loadDiaryOrHide, so pending
     * polls still take precedence over showing the list.
     */
    private val rewardResultLauncher =
        registerForActivityResult(RewardsTutorialContract()) {
            loadDiaryOrHide()
        }

    /**
     * Assigned in onCreateView, before any observer, listener or launcher callback that uses it is
     * registered.
     */
    private lateinit var binding: TrainingSessionBinding
    private lateinit var navController: NavController

    /**
     * Registered with RECEIVER_NOT_EXPORTED in onViewCreated, so broadcasts from other apps are
     * not delivered to it.
     */
    private val intentReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (intent.action) {
                    "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" -> {
                        // Redraws only the last adapter position and passes false as the payload,
                        // so the adapter gets a partial-bind hint instead of a full rebind.
                        adapter?.let { diaryAdapter ->
                            diaryAdapter.notifyItemChanged(diaryAdapter.itemCount - 1, false)
                        }
                    }

                    "com.Zaltalin.TgApp.RESET_HOME" -> {
                        // Setting the field to null does not detach the adapter from the
                        // RecyclerView; a new one is created and attached on the next
                        // buildControllers call.
                        adapter = null
                    }
                }
            }
        }
    }

    /**
     * This observer and the four below all do the same thing: hide the loading frame and rebuild.
     * Any poll state change, including error, empty and finished, therefore ends with the diary
     * shown.
     */
    private val pollsObserver = Observer<Any?> {
        binding.dataBinding.isVisible = false
        loadDiary()
    }

    private val pollSelectedObserver = Observer<Any?> {
        binding.dataBinding.isVisible = false
        loadDiary()
    }

    private val pollsErrorObserver = Observer<Any?> {
        binding.dataBinding.isVisible = false
        loadDiary()
    }

    private val pollsEmptyObserver = Observer<Any?> {
        binding.dataBinding.isVisible = false
        loadDiary()
    }

    private val pollsFinishedObserver = Observer<Any?> {
        binding.dataBinding.isVisible = false
        loadDiary()
    }

    /**
     * Binds the views by hand. missingId is updated before each lookup, so the exception names the
     * first missing view in the order frame_loading, progressBar_loading, rv_diary,
     * swipe_main_diary. The root is cast to CoordinatorLayout, so the layout root must be one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_main_diary, null, false)
        var missingId = R.id.frame_loading
        val frameLoading = view.findViewById<FrameLayout>(R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            val progressBarLoading = view.findViewById<ProgressBar>(R.id.progressBar_loading)
            if (progressBarLoading != null) {
                missingId = R.id.rv_diary
                val rvDiary = view.findViewById<RecyclerView>(R.id.rv_diary)
                if (rvDiary != null) {
                    missingId = R.id.swipe_main_diary
                    val swipeMainDiary = view.findViewById<SwipeRefreshLayout>(R.id.swipe_main_diary)
                    if (swipeMainDiary != null) {
                        // In the binding, dataBinding holds the loading FrameLayout and thirdView
                        // holds the SwipeRefreshLayout; the rest of the fragment toggles and wires
                        // those views through these names.
                        binding = TrainingSessionBinding(
                            coordinatorLayoutTrainingSession = view as CoordinatorLayout,
                            dataBinding = frameLoading,
                            firstView = progressBarLoading,
                            rvDiary = rvDiary,
                            thirdView = swipeMainDiary,
                        )
                        return view
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Removes every observer and the receiver. unregisterReceiver throws when the receiver was
     * never registered, for example when context was null in onViewCreated, so that case is caught
     * and ignored.
     */
    override fun onDestroyView() {
        sharedViewModel.ads.removeObserver(sharedObserver)
        diaryViewModel.isLoading.removeObserver(diaryObserver)
        cardsViewModel.polls.removeObserver(pollsObserver)
        cardsViewModel.pollSelected.removeObserver(pollSelectedObserver)
        cardsViewModel.pollsError.removeObserver(pollsErrorObserver)
        cardsViewModel.pollsEmpty.removeObserver(pollsEmptyObserver)
        cardsViewModel.pollsFinished.removeObserver(pollsFinishedObserver)
        isResumed.set(false)
        try {
            context?.unregisterReceiver(intentReceiver)
        } catch (e: Exception) {
            // The receiver may not be registered
        }
        super.onDestroyView()
    }

    /**
     * On every resume the list is hidden and the loading frame shown before the settings update
     * starts; the list becomes visible again when a later observer emission reaches loadDiary.
     */
    override fun onResume() {
        super.onResume()
        binding.rvDiary.isVisible = false
        binding.dataBinding.isVisible = true
        diaryViewModel.launchLegacyDiarySettingsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation
        navController = view.findNavController()

        // Listeners
        context?.let {
            // The receiver listens for the two actions handled in intentReceiver.
            ContextCompat.registerReceiver(it, intentReceiver, IntentFilter().apply {
                addAction("com.Zaltalin.TgApp.RESET_HOME")
                addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
            }, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        // Because these observers use viewLifecycleOwner, a LiveData that already holds a value
        // delivers it once the view starts, so the chain can run without a new emission.
        sharedViewModel.ads.observe(viewLifecycleOwner, sharedObserver)
        diaryViewModel.isLoading.observe(viewLifecycleOwner, diaryObserver)
        cardsViewModel.polls.observe(viewLifecycleOwner, pollsObserver)
        cardsViewModel.pollSelected.observe(viewLifecycleOwner, pollSelectedObserver)
        cardsViewModel.pollsError.observe(viewLifecycleOwner, pollsErrorObserver)
        cardsViewModel.pollsEmpty.observe(viewLifecycleOwner, pollsEmptyObserver)
        cardsViewModel.pollsFinished.observe(viewLifecycleOwner, pollsFinishedObserver)

        binding.rvDiary.layoutManager = LinearLayoutManager(requireContext())

        binding.rvDiary.setHasFixedSize(false)

        adapter = null

        // A stored push notification is handled once, here. Matching types navigate, and the
        // stored values are cleared afterwards whatever the type, so the push is not handled again
        // on the next view creation.
        val isNotificationPush = diaryViewModel.notificationUserPreferences.notificationPushPreferences.isNotificationPush
        if (isNotificationPush) {
            val notificationType = diaryViewModel.notificationUserPreferences.notificationPushPreferences.notificationType
            // These four type codes open the notification history with the push id and the
            // message; a null message is passed as an empty string.
            if (notificationType == "1" || notificationType == "7" ||
                notificationType == "4" || notificationType == "9"
            ) {
                val navController = this.navController
                val message = diaryViewModel.notificationUserPreferences.notificationPushPreferences.notificationMessage ?: ""
                val idPush = diaryViewModel.notificationUserPreferences.notificationPushPreferences.notificationIdPush

                // getAction returns null when the current destination does not define this action,
                // so navigation is skipped instead of throwing.
                navController.currentDestination?.getAction(R.id.action_nav_to_notification_history)?.let {
                    navController.navigate(R.id.action_nav_to_notification_history, Bundle().apply {
                        putInt("idPush", idPush)
                        putString("message", message)
                    })
                }
            }else if (notificationType == "2"){
                // For type "2" the message is parsed as JSON into a ConversationActive. A parse or
                // navigation failure is logged, and the preferences are still cleared below.
                try{
                    val Gson = com.google.gson.Gson()
                    val messagePush = diaryViewModel.notificationUserPreferences.notificationPushPreferences.notificationMessage
                    val objectChat = Gson.fromJson(messagePush ?: "", ConversationActive::class.java)

                    val navController = this.navController

                    val action = ActionNavToConversation(objectChat, null)
                    navController.currentDestination?.getAction(R.id.action_nav_to_conversation)?.let {
                        navController.navigate(action)
                    }
                }catch (exception: Exception){
                    logError(exception, null)
                }
            }
            diaryViewModel.notificationUserPreferences.notificationPushPreferences.clear()
        }

        // Pull-to-refresh goes straight to loadDiaryOrHide and skips the facial recognition and
        // reward checks.
        binding.thirdView.setOnRefreshListener {
            loadDiaryOrHide()
        }

        binding.thirdView.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), R.color.corporate_color)
        )
    }

    /**
     * Launches the rewards tutorial at most once per fragment instance, and only when member
     * rewards are active and the tutorial is active but not done; otherwise it continues to
     * loadDiaryOrHide. Example: rewards active, isTutorialDone false, isActiveTutorial true. The
     * first call clears the flag and launches the tutorial, and a second call with the same
     * settings loads the diary.
     */
    fun checkRewardOrContinue() {
        val settings = diaryViewModel.settingsRepository
        if (settings
            .centerSettingAndPermission
            .centerPermission
            .isActiveRewardForMembers &&
            // Rewards tutorial still pending
            (!settings.rewardsSetting.isTutorialDone && settings.rewardsSetting.isActiveTutorial) &&
            // MustShow
            showRewardFlag.get()
        ) {
            // The flag is cleared before the launch, so an observer that fires while the tutorial
            // is open falls through to loadDiaryOrHide instead of launching it again.
            showRewardFlag.set(false)
            rewardResultLauncher.launch(Unit)
        } else {
            loadDiaryOrHide()
        }
    }

    /**
     * Fades the list in and rebuilds every card. It does not hide the loading frame, so each
     * caller that needs the frame hidden does that first.
     */
    fun loadDiary() {
        val rvDiary = binding.rvDiary
        rvDiary.startAnimation(AnimationUtils.loadAnimation(rvDiary.context, R.anim.anim_fade_in))
        rvDiary.isVisible = true
        buildControllers()
    }

    /**
     * Creates a new controller list on each call and stores it on diaryViewModel before filling
     * it, so removeController edits the same list the new adapter receives. The order is header,
     * legacy diary, training plan when the center shows it, last weight, then diet, chat, shop and
     * rewards by center permission; the assistant is inserted at index 1.
     */
    private fun buildControllers() {
        val navController = navController
        val fragmentManager = childFragmentManager
        val settingsRepository = diaryViewModel.settingsRepository
        val settings: MemberPermissionDataSettings = settingsRepository.memberPermissionDataSettings
        val settingsRepositoryPreferences: CenterSettingAndPermissionDataSettings =
            settingsRepository.centerSettingAndPermission
        val controllers = ArrayList<DiaryController>()
        diaryViewModel.controllers = controllers

        controllers.add(HeaderComponent(navController))

        controllers.add(
            LegacyDiaryComponent(
                this,
                navController,
                diaryViewModel.get<SettingsRepository>(),
                diaryViewModel.get<LegacyYourDiaryViewModel>(),
            )
        )

        if (settingsRepositoryPreferences.centerSetting.mustShowTrainingSection) {
            controllers.add(
                TrainingPlanComponent(
                    this,
                    navController,
                    diaryViewModel.get<TrainingPlanViewModel>()
                )
            )
        }

        controllers.add(
            LastWeightComponent(
                this,
                navController,
                diaryViewModel.get<SettingsRepository>(),
                diaryViewModel.get<WeightViewModel>(),
                fragmentManager
            )
        )

        // The assistant goes right after the header while it is not completed
        if (settings.isActiveOnBoarding && settings.isAnsweredOnBoarding &&
            !settingsRepository.inductionAssistantPreferences.completeAssistant
        ) {
            // Index 1 is valid because the header is always added first, so the list becomes
            // [Header, Assistant, LegacyDiary, ...].
            controllers.add(
                1,
                AssistantComponent(
                    this,
                    navController,
                    diaryViewModel.get<LegacyYourAssistantViewModel>()
                )
            )
        }

        val centerPermission = settingsRepositoryPreferences.centerPermission

        if (centerPermission.isActiveDiet) {
            controllers.add(
                DietTodayComponent(
                    this,
                    navController,
                    diaryViewModel.get<DietTodayViewModel>(),
                    diaryViewModel.get<SettingsRepository>()
                )
            )
        }

        if (centerPermission.isActiveChat) {
            // ChatComponent gets its Context from Koin rather than from this fragment.
            controllers.add(
                ChatComponent(
                    this,
                    diaryViewModel.get<Context>(),
                    diaryViewModel.get<ChatViewModel>()
                )
            )
        }

        if (centerPermission.isActiveShop) {
            controllers.add(
                ShopComponent(
                    this,
                    navController,
                    diaryViewModel.get<ShopDiaryViewModel>()
                )
            )
        }

        if (centerPermission.isActiveRewardForMembers) {
            controllers.add(
                RewardsComponent(
                    this,
                    navController,
                    diaryViewModel.get<SettingsRepository>(),
                    diaryViewModel.get<RewardsHomeViewModel>()
                )
            )
        }

        // Each rebuild replaces the RecyclerView adapter with a new DiaryAdapter over the new
        // list.
        adapter = DiaryAdapter(controllers).apply {
            binding.rvDiary.adapter = this
            // pendingComponent is cleared once taken, so only this rebuild opens the item after
            // the delay.
            pendingComponent?.let { item ->
                pendingComponent = null
                // The open is posted to the main looper 1,300 ms later and reads the adapter field
                // at that moment; if the field has been set to null by then, nothing opens.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.openComponent(item)
                }, 1_300L)
            }
        }
    }

    /**
     * While polls are pending, the load is handed to the polls view model, and the poll observers
     * rebuild the list when its LiveData emit. With no pending polls, the loading frame is hidden
     * and the list loads at once.
     */
    fun loadDiaryOrHide() {
        if (cardsViewModel.pollsRepository.pollsPreferences.hasPendingPolls) {
            cardsViewModel.launchLegacyDiaryIfAdsCompleted()
        } else {
            binding.dataBinding.isVisible = false
            loadDiary()
        }
    }

    /**
     * Recognition counts as pending when the center enables it, no recognition URL is stored, and
     * statusOfFacial is not 2. The first pending check clears the flag and stops the chain; any
     * later call, or any call when nothing is pending, continues to checkRewardOrContinue.
     */
    fun checkFacialRecognition() {
        val settingsRepository = diaryViewModel.settingsRepository
        val mustShowFacialRecognition =
            settingsRepository.centerSettingAndPermission.centerPermission.isActiveFacialRecognition &&
                    settingsRepository.personalData.urlFacialRecognition == null &&
                    diaryViewModel.facialRecognitionRepository.facialPreference.statusOfFacial != 2

        // Facial recognition is still pending: stop the flow the first time only
        if (mustShowFacialRecognition && facialRecognitionFlag.get()) {
            facialRecognitionFlag.set(false)
            return
        }

        checkRewardOrContinue()
    }

    /**
     * Starts WebViewActivity with the URL under URL_CUSTOM and the custom app color under
     * CUSTOM_COLOR. It uses startActivity rather than resultLauncher, so returning from the web
     * view does not rebuild the list.
     */
    fun openWebView(url: String) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("URL_CUSTOM", url)
        intent.putExtra(
            "CUSTOM_COLOR", diaryViewModel
                .settingsRepository
                .customAppPreferences
                .getColor()
        )
        requireActivity().startActivity(intent)
    }
}
