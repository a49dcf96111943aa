package app.induction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SingleLiveEvent
import app.induction.repository.InductionAssistantRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantActionType
import kotlinx.coroutines.launch
import kotlin.math.ceil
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

    /** The share of the tasks done (performed ones only), rounded up to a whole percent. */
    fun showCompletion(tasks: List<OnBoardingTask>) {
        val taskCompleted = tasks.count { it.state == InductionAssistantActionType.ACTION_PERFORMED.id }
        completionPercentage.value = ceil(taskCompleted / tasks.size.toFloat() * 100).toInt()
    }

    /** The member completes the onboarding: the assistant is switched off as well. */
    fun doCompleteOnBoardingAction() = cancelInductionAssistant()
}
