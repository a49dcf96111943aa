package app.induction

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.induction.repository.InductionAssistantRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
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
}
