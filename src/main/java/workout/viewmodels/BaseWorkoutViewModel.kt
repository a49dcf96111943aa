package workout.viewmodels

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared contract for workout screens; subclasses own their UI state and event stream.
 */
abstract class BaseWorkoutViewModel(
	val settingsRepository: SettingsRepository
) : ViewModel() {

	/**
	 * Read once at construction from the repository passed in.
	 */
	val customAppRepository = settingsRepository.customAppRepository

	abstract fun onQueryChanged(query: String)
	abstract fun getEvents(): Flow<Any>
	abstract fun onBack()
	abstract fun getUiState(): StateFlow<AssignedProgramState>
	abstract fun onWeekSelected(week: WorkoutProgramWeeks)
	abstract fun onStartWorkout()
	abstract fun setLoading(loading: Boolean)
	abstract fun onSaveWorkout()
	abstract fun onCancel()
}
