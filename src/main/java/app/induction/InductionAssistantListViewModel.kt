package app.induction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.induction.repository.InductionAssistantRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import kotlinx.coroutines.launch
import repository.CheckPropertyPermissionRepository

/**
 * Tasks, completion percentage and action outcome are published as separate events.
 */
class InductionAssistantListViewModel(
    val settingsRepository: SettingsRepository,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository,
    val inductionAssistantRepository: InductionAssistantRepository
) : ViewModel() {
    val onBoardingTasks = SingleLiveEvent<OnBoardingTaskList?>()
    /**
     * Holds a whole percent, 0 to 100, computed from the latest task list.
     */
    val completionPercentage = SingleLiveEvent<Int?>()
    val actionCompleted = SingleLiveEvent<Boolean?>()

    /** Loads the member's onboarding tasks and the share of them done. */
    fun requestInductionAssistantActions() {
        viewModelScope.launch { requestInductionAssistantActionsSuspend() }
    }

    /** The assistant is switched off for the member (isActiveOnBoarding false); the outcome in actionCompleted. */
    fun cancelInductionAssistant() {
        viewModelScope.launch { cancelInductionAssistantSuspend() }
    }

    /** The list's button: the member skips the assistant, or ends it once every task is done. */
    fun nextButtonClicked() = cancelInductionAssistant()

    /** The member completes the onboarding: the assistant is switched off as well. */
    fun doCompleteOnBoardingAction() = cancelInductionAssistant()
}
