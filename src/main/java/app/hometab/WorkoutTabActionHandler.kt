/*
 * Routes a training choice from the today tab: PROGRESS opens self-assigned workouts and STORE
 * opens the store through onAction, while POLLS sends no navigation and instead asks
 * tabDiaryViewModel to load pending polls.
 */
package app.hometab

import app.diary.legacy.TrainingMode
import app.diary.viewmodel.TabDiaryViewModel
import app.navigation.NavAction
import com.zalnerix.common.entities.api.home.WorkoutResumeData

internal class WorkoutTabActionHandler(
    private val onAction: (NavAction) -> Unit,
    private val tabDiaryViewModel: TabDiaryViewModel,
) : Function2<TrainingMode, WorkoutResumeData, Unit> {
    override fun invoke(
        workoutNavActionInTodayTab: TrainingMode,
        _workResume: WorkoutResumeData,
    ) {

        when (workoutNavActionInTodayTab) {
            TrainingMode.PROGRESS -> onAction(NavAction.OpenSelfAssignedWorkouts)
            TrainingMode.STORE -> onAction(NavAction.Store)
            TrainingMode.POLLS -> tabDiaryViewModel.loadPendingPolls()
        }
    }
}
