/*
 * Abstract ViewModel base that sets the contract for program screens: loading, week selection,
 * favorite state, assignment, previous-training checks and deletion. It exposes the screen state
 * as an AssignedProgramState StateFlow and gives subclasses the settingsRepository.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseWorkoutViewModel(
	val settingsRepository: SettingsRepository
) : ViewModel() {

	/**
	 * Read once at construction, so this keeps the repository object the settings repository held
	 * at that moment.
	 */
	val customAppRepository = settingsRepository.customAppRepository

	abstract fun deleteProgram(idProgram: String)
	abstract fun getFavoriteState(): Flow<Any>
	abstract fun loadProgram()
	abstract fun getUiState(): StateFlow<AssignedProgramState>
	abstract fun onWeekSelected(week: WorkoutProgramWeeks)
	abstract fun resetState()
	abstract fun setFavorite(isFavorite: Boolean)
	abstract fun assignProgram()
	abstract fun checkPreviousTrainingAndAssign()
}
