/*
 * Sets what a program screen's view model must provide: subclasses own the state flow and every
 * program action, while the base exposes the club's theme repository. It also decides, from the
 * current state alone, whether finalizing may start. canFinalizeProgram reads getUiState().value,
 * so it sees the latest published state, not work that has not yet updated it.
 */
package app.workout.program2

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import kotlinx.coroutines.flow.StateFlow

/**
 * The assigned program's screen (SaveProgramSheet) as its view models serve it: the program and its
 * warnings in one state, the weeks shown or folded, the events the member may validate, and the
 * program finalized.
 */
abstract class BaseViewModel(val settingsRepository: SettingsRepository) : ViewModel() {

    /**
     * Read once, when the view model is constructed, from the repository passed in.
     */
    val customAppRepository = settingsRepository.customAppRepository

    abstract fun getActiveProgram()
    abstract fun getUiState(): StateFlow<AssignedWorkoutProgramUiState>
    abstract fun canValidateItem(event: WorkoutItemInProgram): Boolean
    abstract fun onVisibilityWeek(weekModel: WorkoutProgramWeeks)
    abstract fun resetProgramState()
    abstract fun checkFinalizeProgram()
    abstract fun finalizeProgram()

    /** Finalizing needs a program on screen and no request under way. */
    fun canFinalizeProgram(): Boolean = getUiState().value.let { it.currentData != null && !it.loading }
}
