/*
 * Holds one workout program for preview and lets the screen delete, favorite or assign it, or
 * expand its weeks. Each action replaces the whole AssignedProgramState in uiState with a new
 * instance. Repository calls run on Dispatchers.Default inside viewModelScope before their result
 * is published. The cached program field is shared by all actions: loadProgram fills it once,
 * onWeekSelected swaps in a toggled copy, and later states carry it so the screen keeps the
 * program while loading or after an error. Favorite state lives in its own flow, seeded from the
 * constructor.
 */
package workout.viewmodels

import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import app.workout.previoustraining.PreviousTrainingChecker
import app.workout2.ProgramAccessState
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutProgramsRepository

class PreviewProgramViewModel(
    private val idProgram: String,
    isFavorite: Boolean,
    private val workoutProgramsRepository: WorkoutProgramsRepository,
    private val hasPreviousTrainingController: PreviousTrainingChecker,
    settingsRepository: SettingsRepository
) : BaseWorkoutViewModel(settingsRepository) {
    /**
     * Null until loadProgram succeeds. It then serves as a cache, so later loadProgram calls skip
     * the request, and onWeekSelected does nothing while it is null.
     */
    private var program: WorkoutProgram? = null
    private val uiState = MutableStateFlow(AssignedProgramState())
    private val isFavorite = MutableStateFlow(isFavorite)

    override fun deleteProgram(idProgram: String) {
        // Keeps the current program in the loading state so the content stays visible during the
        // request.
        uiState.value = AssignedProgramState(
            isLoading = true,
            program = program
        )
        viewModelScope.launch {
            // The result is matched without being bound because a successful deletion needs no
            // data from it.
            when (withContext(Dispatchers.Default) {
                workoutProgramsRepository.deleteProgram(idProgram)
            }) {
                is Result.Success -> {
                    // Any successful status response marks the program completed, regardless of
                    // its data; every non-success result sets isError.
                    uiState.value = AssignedProgramState(
                        program = program,
                        isDeleted = true
                    )
                }

                else -> uiState.value = AssignedProgramState(
                    program = program,
                    isError = true
                )
            }
        }
    }

    override fun getFavoriteState(): StateFlow<Boolean> {
        return isFavorite.asStateFlow()
    }

    override fun loadProgram() {
        // The fetch runs only while no program is cached; on failure program stays null, so
        // calling again retries it.
        if (program == null) {
            uiState.value = AssignedProgramState(
                isLoading = true
            )
            viewModelScope.launch {
                when (val result = withContext(Dispatchers.Default) {
                    workoutProgramsRepository.getWorkoutProgram(idProgram)
                }) {
                    is Result.Success -> {
                        program = result.data
                        uiState.value = AssignedProgramState(program = program)
                    }

                    else -> uiState.value = AssignedProgramState(isError = true)
                }
            }
        } else {
            // Republishing the cached program also clears any loading, error, deleted or
            // assignment flag left from the previous state.
            uiState.value = AssignedProgramState(program = program)
        }
    }

    override fun getUiState(): StateFlow<AssignedProgramState> {
        return uiState.asStateFlow()
    }

    override fun onWeekSelected(week: WorkoutProgramWeeks) {
        // Copied into a local so the null check still holds inside the coroutine.
        val currentProgram = program
        if (currentProgram != null) {
            viewModelScope.launch {
                // Toggle the visibility of the selected week only
                program = withContext(Dispatchers.Default) {
                    currentProgram.copy(
                        items = currentProgram.items.map {
                            // Matches by week value, so every item with that week flips; for
                            // example, two items with week 2 both toggle isVisibleProgram.
                            if (it.week == week.week) {
                                it.copy(
                                    isVisibleProgram = it.isVisibleProgram.not()
                                )
                            } else {
                                it
                            }
                        }
                    )
                }
                uiState.value = AssignedProgramState(program = program)
            }
        }
    }

    override fun resetState() {
        // Drops one-shot flags such as isDeleted, isError, hasPreviousTraining or
        // successAssignedProgram and keeps only the loaded program.
        uiState.value = AssignedProgramState(program = program)
    }

    override fun setFavorite(isFavorite: Boolean) {
        // Updated before the request, so observers of getFavoriteState see the new favorite value
        // immediately.
        this.isFavorite.value = isFavorite
        // For example, setFavorite(true) shows true at once; if the response is an error or a
        // Success whose data is false, the flow then becomes false.
        viewModelScope.launch {
            val response = withContext(Dispatchers.Default) {
                workoutProgramsRepository.setProgramFavorite(idProgram, isFavorite)
            }
            // Keep the new value only if the request succeeded and confirmed it, otherwise revert
            this@PreviewProgramViewModel.isFavorite.value =
                if (response is Result.Success && response.data == true) isFavorite else !isFavorite
        }
    }

    override fun assignProgram() {
        // program is null here if this runs before loadProgram has succeeded, so the state then
        // carries no program.
        uiState.value = AssignedProgramState(isLoading = true, program = program)
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.Default) {
                workoutProgramsRepository.assignProgram(idProgram)
            }) {
                is Result.Success -> {
                    // On success the first element of the pair is always true; the second carries
                    // the data that assignProgram returned.
                    uiState.value = AssignedProgramState(
                        program = program,
                        successAssignedProgram = Pair(true, result.data)
                    )
                }

                else -> uiState.value = AssignedProgramState(
                    program = program,
                    isError = true
                )
            }
        }
    }

    override fun checkPreviousTrainingAndAssign() {
        // No loading state is shown during the check itself; loading appears only once
        // assignProgram runs.
        viewModelScope.launch {
            when (withContext(Dispatchers.Default) {
                hasPreviousTrainingController.hasPreviousTraining()
            }) {
                // A failed check sets isError and an active training sets hasPreviousTraining. Every
                // other access state falls through to assignProgram, which shows loading and then
                // fetches the title.
                ProgramAccessState.ERROR_REQUEST -> uiState.value =
                    AssignedProgramState(isError = true, program = program)

                // Assignment does not start in this case, and the state keeps the program so the
                // screen can still show it.
                ProgramAccessState.PREVIOUS_TRAINING -> {
                    uiState.value = AssignedProgramState(hasPreviousTraining = true, program = program)
                }

                else -> assignProgram()
            }
        }
    }
}
