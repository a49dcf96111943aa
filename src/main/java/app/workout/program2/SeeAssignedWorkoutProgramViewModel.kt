/*
 * Keeps one assigned workout program in memory and shows it to the UI through a state flow of
 * AssignedWorkoutProgramUiState. getActiveProgram loads the program details from the repository on
 * the IO dispatcher and fills the private program field, which every other method reads. Until
 * that load succeeds, week toggling does nothing and checkFinalizeProgram reports an error;
 * canValidateItem returns false unless the center permission allows any order. Each update
 * replaces the whole UI state rather than changing fields of it. Finalizing first checks that no
 * item is pending, then sets a loading state and passes the submission to submitFinalizedProgram.
 */
package app.workout.program2

import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.workout.programs.ProgramItemState
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramDays
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import workout.repository.WorkoutProgramsRepository

class SeeAssignedWorkoutProgramViewModel(
    internal val programId: String,
    settingsRepository: SettingsRepository,
    internal val repository: WorkoutProgramsRepository
) : BaseViewModel(settingsRepository) {

    /**
     * Starts with loading = true so the screen shows progress until getActiveProgram first
     * publishes a result.
     */
    internal val uiState = MutableStateFlow(AssignedWorkoutProgramUiState(loading = true))

    /**
     * Last loaded program, including the visibility flag of each week; it is null until a load
     * succeeds.
     */
    private var program: WorkoutProgram? = null

    override fun getActiveProgram() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.getProgramDetails(programId) }
            // On failure the state is replaced by an error-only one, so the shown data is dropped,
            // while the program field keeps its previous value.
            if (result is Result.Success) {
                // Keep the visibility each week had in the previously loaded program
                val newItems = result.data.items.map { newWeek ->
                    val oldWeek = program?.items?.find { it.week == newWeek.week }
                    // Weeks are matched by week number; a week that was not in the previous
                    // program keeps the visibility it came with from the repository.
                    if (oldWeek != null) {
                        newWeek.copy(isVisibleProgram = oldWeek.isVisibleProgram)
                    } else newWeek
                }
                program = result.data.copy(items = newItems)
                uiState.value = AssignedWorkoutProgramUiState(currentData = program)
            } else {
                uiState.value = AssignedWorkoutProgramUiState(showError = true)
            }
        }
    }

    override fun getUiState(): StateFlow<AssignedWorkoutProgramUiState> {
        return uiState.asStateFlow()
    }

    // An item can only be validated when nothing before it in the program is still pending,
    // unless the center allows validating items in any order
    override fun canValidateItem(event: WorkoutItemInProgram): Boolean {
        val permissions = settingsRepository.getCenterSettingAndPermission().centerPermission
        if (permissions.canValidatedEventsInProgramRandomly) return true
        val program = program ?: return false
        // Checks run from coarse to fine: a pending item in an earlier week blocks, then one in an
        // earlier day of the same week, then one with a lower orderInDay in the same day. For
        // example, an item at week 2, day 1, order 3 is blocked by a pending item in week 1 or at
        // week 2, day 1, order 2, but not by pending items on week 2, day 2.
        val previousWeeksPending = program.items.any { week ->
            week.week < event.week && week.days.any { day ->
                day.itemsInDay.any { it.typeState == ProgramItemState.PENDING }
            }
        }
        if (previousWeeksPending) return false
        // If the event's week or day is not in the loaded program, validation is refused.
        val week = program.items.firstOrNull { it.week == event.week } ?: return false
        val previousDaysPending = week.days.any { day ->
            day.day < event.day && day.itemsInDay.any { it.typeState == ProgramItemState.PENDING }
        }
        if (previousDaysPending) return false
        val day = week.days.firstOrNull { it.day == event.day } ?: return false
        val previousItemsInDayPending = day.itemsInDay.any { item ->
            item.orderInDay < event.orderInDay && item.typeState == ProgramItemState.PENDING
        }
        return !previousItemsInDayPending
    }

    override fun onVisibilityWeek(weekModel: WorkoutProgramWeeks) {
        val program = this.program ?: return
        viewModelScope.launch {
            val newProgram = withContext(Dispatchers.IO) {
                // Only the week whose number matches has its flag flipped; all other weeks are
                // kept as they are.
                val newItems = program.items.map {
                    if (it.week == weekModel.week) {
                        it.copy(isVisibleProgram = !it.isVisibleProgram)
                    } else it
                }
                program.copy(items = newItems)
            }
            this@SeeAssignedWorkoutProgramViewModel.program = newProgram
            uiState.value = AssignedWorkoutProgramUiState(currentData = newProgram)
        }
    }

    override fun resetProgramState() {
        // Builds a fresh state from only the cached program, so every other field takes its
        // constructor default.
        uiState.value = AssignedWorkoutProgramUiState(currentData = program)
    }

    override fun checkFinalizeProgram() {
        val program = this.program
        if (program != null) {
            uiState.value = AssignedWorkoutProgramUiState(
                currentData = program,
                loading = true
            )
            viewModelScope.launch {
                val canFinalize = withContext(Dispatchers.IO) {
                    // all returns true for a program with no weeks or days, so such a program goes
                    // straight to finalizeProgram.
                    program.items.all { week ->
                        week.days.all { dayItem ->
                            dayItem.itemsInDay.none { item ->
                                item.typeState == ProgramItemState.PENDING
                            }
                        }
                    }
                }

                if (canFinalize) {
                    finalizeProgram()
                } else {
                    // This state carries no currentData, only the finalizeProgram flag.
                    uiState.value = AssignedWorkoutProgramUiState(
                        finalizeProgram = true
                    )
                }
            }
        } else {
            uiState.value = AssignedWorkoutProgramUiState(
                showError = true
            )
        }
    }

    override fun finalizeProgram() {
        // The local copy may be null here, because finalizeProgram can also be called directly and
        // not only after the check above.
        val program = program
        uiState.value = AssignedWorkoutProgramUiState(
            currentData = program,
            loading = true
        )

        viewModelScope.launch {
            // The submission is passed on with fromSkipExercises set to false.
            submitFinalizedProgram(
                viewModel = this@SeeAssignedWorkoutProgramViewModel,
                fromSkipExercises = false
            )
        }
    }
}
