/*
 * Drives the diary home tab through a chain of one-time prompts and polls, publishing each step as
 * a TabDiaryState on one state flow. The chain starts at checkFacialRecognitionPrompt, which may
 * stop at the face recognition prompt; otherwise checkRewardThenLoadPolls may stop at the rewards
 * tutorial, and only after that are active polls fetched, when the member allows polls. Polls wait
 * in a list whose head is shown, and answering or skipping removes it. Once the list is empty,
 * showNextPollOrSync refreshes settings and, the first time, hands over to requestAdsCoroutine;
 * later times restart the chain.
 */
package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization

import apiresult.Result

import app.repository.SettingsRepository
import app.repository.CentersRepository
import app.repository.AdsRepository
import app.repository.LoginRepository
import app.repository.DietRepository
import repository.home.WorkoutResumeRepository
import app.polls.PollsRepository
import app.diary.legacy.DietChoice
import app.diary.legacy.TrainingMode
import app.navigation.NavAction
import com.zalnerix.common.entities.api.diet.DietViewData
import facerecognition.FaceRecognitionRepository

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabDiaryViewModel(
    val settingsRepository: SettingsRepository,
    val centersRepository: CentersRepository,
    private val pollsRepository: PollsRepository,
    val adsRepository: AdsRepository,
    val loginRepository: LoginRepository,
    val dietRepository: DietRepository,
    val workoutResumeRepository: WorkoutResumeRepository,
    val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel() {

    /**
     * Written by this view model and by requestAdsCoroutine; the screen reads homeTabViewState.
     */
    val uiState = MutableStateFlow(TabDiaryState(loading = false))

    val homeTabViewState: StateFlow<TabDiaryState> = uiState.asStateFlow()

    /**
     * Each prompt flag starts true and is cleared the first time its prompt is shown, so a later
     * pass through the chain skips that prompt and falls through to the next step.
     */
    private val pendingShowRewardsTutorial = AtomicBoolean(true)
    private val pendingShowFacialRecognition = AtomicBoolean(true)
    /**
     * Polls waiting to be shown, in the order the repository returned them; index 0 is the one on
     * screen. Only requestSearchPollActive adds to it and only removePoll takes from it.
     */
    private val polls = ArrayList<PollDataItem>()

    private fun checkRewardThenLoadPolls() {
        val centerPermissions = settingsRepository.getCenterSettingAndPermission().centerPermission
        val isRewardEnabled = centerPermissions.isActiveRewardForMembers
        // The tutorial is offered only when the centre has rewards on and isTutorialDoneOrInactive
        // is false; on a second pass the cleared flag lets control fall through to polls.
        if (isRewardEnabled && !isTutorialDoneOrInactive()) {
            if (pendingShowRewardsTutorial.get()) {
                pendingShowRewardsTutorial.set(false)
                // Assigning a new TabDiaryState resets every field not named here to its default,
                // so a poll or home data from an earlier state does not carry over.
                uiState.value = TabDiaryState(
                    loading = true, showRewardsTutorial = true
                )
                return
            }
        }
        val shouldShowPolls =
            settingsRepository.getSettingsPreferences().getMemberPermissionWantPolls()
        // With polls turned off, the chain ends on the plain home tab.
        if (shouldShowPolls) {
            requestSearchPollActive()
        } else {
            uiState.value = TabDiaryState(
                homeTabData = getHomeTabCustomization()
            )
        }
    }

    fun getHomeTabCustomization(): HomeTabCustomization {
        val homeTabCustomization =
            settingsRepository.customAppRepository.customAppDto?.start?.toHomeTabCustomization()
        // Without custom app data or without its start section, the default customization is used.
        return homeTabCustomization ?: HomeTabCustomization()
    }

    fun isOnBoardingPending(): Boolean {
        val isActiveOnBoarding = settingsRepository.getMemberPermission().isActiveOnBoarding
        // True only when onboarding is active and answered and the stored preference does not yet
        // mark it done; any false part gives false.
        return isActiveOnBoarding && settingsRepository.getMemberPermission().isAnsweredOnBoarding &&
            !settingsRepository.getInductionAssistantPreferences().isOnBoardingAlreadyDone()
    }

    /**
     * False until the first sync after the poll list empties; that sync goes to ads, and every
     * later one restarts the prompt chain through checkFacialRecognitionPrompt.
     */
    private val pendingLoadPollsJob: AtomicBoolean = AtomicBoolean(false)

    private fun loadPendingPolls() {
        if (!pendingLoadPollsJob.get()) {
            pendingLoadPollsJob.set(true)
            viewModelScope.launch {
                requestAds()
            }
        } else {
            checkFacialRecognitionPrompt()
        }
    }

    private suspend fun requestAds() {
        requestAdsCoroutine(this)
    }

    // True when the tutorial is already done or not active at all
    fun isTutorialDoneOrInactive(): Boolean {
        // The rewards tutorial can only be shown once the general tutorial no longer applies.
        return settingsRepository.getRewardsSetting().isTutorialDone ||
            !settingsRepository.getRewardsSetting().isActiveTutorial
    }

    private fun showNextPoll() {
        // This loading state is replaced at once by one of the branches below.
        uiState.value = TabDiaryState(loading = true)
        // Example: with polls [A, B], A is shown; after A is removed, B is; with none left, the
        // home tab data is shown instead.
        if (polls.size > 0) {
            uiState.value = TabDiaryState(
                loading = true, pollData = polls[0]
            )
        } else {
            uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
        }
    }

    fun showNextPollOrSync() {
        // Any exception while choosing or showing the next step falls back to the home tab, so the
        // screen still gets home data.
        try {
            if (polls.size > 0) {
                showNextPoll()
            } else {
                updateSettings()
            }
        } catch (e: Exception) {
            uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
        }
    }

    private fun updateSettings() {
        // Shows loading while settings refresh on the IO dispatcher, then resumes on the view
        // model scope's dispatcher before loadPendingPolls reads its flag.
        uiState.value = TabDiaryState(loading = true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) { settingsRepository.updateSettings() }
            loadPendingPolls()
        }
    }

    fun checkFacialRecognitionPrompt() {

        val centerPermission = settingsRepository.getCenterSettingAndPermission().centerPermission
        val isActiveFacialRecognition = centerPermission.isActiveFacialRecognition

        if (isActiveFacialRecognition) {
            // Same condition as showFaceRecognition plus the one-time flag, so the prompt is
            // raised at most once per view model while the banner check can be repeated.
            if (settingsRepository.getPersonalData().urlFacialRecognition == null &&
                faceRecognitionRepository.getFaceRecognitionPreferences().getFaceRecognitionState() != 2
            ) {
                if (pendingShowFacialRecognition.get()) {
                    pendingShowFacialRecognition.set(false)
                    uiState.value = TabDiaryState(
                        loading = true,
                        showFaceRecognition = true,
                    )
                    return
                }
            }
        }
        checkRewardThenLoadPolls()
    }

    fun removePoll(idPoll: String) {
        try {
            // Only the first poll with a matching id is removed; an unknown id leaves the list
            // unchanged, yet the head is still shown again.
            polls.find { it.idPoll == idPoll }?.let {
                polls.remove(it)
            }
            showNextPoll()
        } catch (e: Exception) {
            uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
        }
    }

    fun requestAnswerPoll(poll: ParamsAnswerPoll) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { pollsRepository.answerPoll(poll) }
                // On failure the poll stays at the head, so showNextPoll shows the same poll
                // again; a result that is neither Success nor Failure leaves the state as it is.
                if (result is Result.Success) {
                    removePoll(poll.idPoll)
                } else if (result is Result.Failure) {
                    showNextPoll()
                }
            } catch (e: Exception) {
                uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
            }
        }
    }

    private fun requestSearchPollActive() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { pollsRepository.searchPollActive() }
                if (result is Result.Success) {
                    // Fetched polls are appended to any still in the list; an empty answer goes
                    // straight to the home tab.
                    if (result.data.isNotEmpty()) {
                        polls.addAll(result.data)
                        showNextPoll()
                    } else {
                        uiState.value = TabDiaryState(
                            homeTabData = getHomeTabCustomization()
                        )
                    }
                } else if (result is Result.Failure) {
                    uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
                }
            } catch (e: Exception) {
                uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
            }
        }
    }

    fun requestSkipPoll(pollId: String) {
        viewModelScope.launch {
            try {
                // Works like requestAnswerPoll: success drops the poll and moves on, failure shows
                // the same head poll again.
                val result = withContext(Dispatchers.IO) { pollsRepository.skipPoll(pollId) }
                if (result is Result.Success) {
                    removePoll(pollId)
                } else if (result is Result.Failure) {
                    showNextPoll()
                }
            } catch (e: Exception) {
                uiState.value = TabDiaryState(homeTabData = getHomeTabCustomization())
            }
        }
    }

    /**
     * Clears a loading state left from before, so the screen does not start on a spinner.
     */
    fun resetLoadingState() {
        // copy keeps the poll, prompt and home data of the current state and changes only loading.
        uiState.value = uiState.value.copy(loading = false)
    }

    fun onErrorRetry() {
        // A retry follows the same path as a finished poll: the next poll, or a sync when the list
        // is empty.
        showNextPollOrSync()
    }

    /**
     * Whether the home shows the face recognition banner: the centre uses it and the member has
     * neither a photo nor said not to be asked again.
     */
    fun showFaceRecognition(): Boolean =
        settingsRepository.getCenterSettingAndPermission().centerPermission.isActiveFacialRecognition &&
            settingsRepository.getPersonalData().urlFacialRecognition == null &&
            faceRecognitionRepository.getFaceRecognitionPreferences().getFaceRecognitionState() != 2

    /**
     * After an ad closes, the prompts behind it go on: face recognition, rewards tutorial, polls.
     */
    fun showBehindTabsFeatures() {
        checkFacialRecognitionPrompt()
    }

    /**
     * After the face recognition prompt was answered the chain goes on with the rewards tutorial
     * and the polls.
     */
    fun continueAfterFaceRecognitionConfig() {
        checkRewardThenLoadPolls()
    }

    /**
     * Answers with the diet to open: today's menu, or the screen to ask for one when the centre
     * lets members create diets. Without either nothing opens.
     */
    fun getActiveDiet(onDiet: (DietViewData?) -> Unit) {
        viewModelScope.launch {
            // The callback runs for every choice except NOTHING, and data may still be null then.
            checkDietDataCoroutine({ choice, data ->
                if (choice != DietChoice.NOTHING) onDiet(data)
            }, this@TabDiaryViewModel)
        }
    }

    /**
     * Answers with where the workout card leads: the assigned workout, or the member's own
     * workouts when the centre lets members assign them. Without either nothing opens.
     */
    fun getActiveWorkout(onAction: (NavAction) -> Unit) {
        viewModelScope.launch {
            checkTrainingCoroutine({ mode, data ->
                when (mode) {
                    // A routine with no data opens nothing; the workout header id is passed as
                    // text.
                    TrainingMode.ROUTINE -> data?.let { onAction(NavAction.OpenCourse(it.idWorkoutHeader.toString())) }
                    TrainingMode.SELF_TRAINING -> onAction(NavAction.OpenSelfAssignedWorkouts)
                    else -> Unit
                }
            }, this@TabDiaryViewModel)
        }
    }
}
