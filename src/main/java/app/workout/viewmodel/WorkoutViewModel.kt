/*
 * Small command objects, each run through invoke(), perform one edit or lookup for the workout
 * screen. Most read the current list from viewModel.workoutItems and hand it to
 * viewModel.workoutListHelper. Only DeleteExerciseToSuperSerie stores the helper's result back
 * through setWorkoutItems; the other list edits return the new list to the caller. The rest push a
 * StateWorkoutIntegrationEvent into uiState or call the machines or workout repository.
 */
package app.workout.viewmodel

import apiresult.Result
import app.workout2.WorkoutEditTarget
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the items matching order through removeItemsByOrder and returns that list without
 * assigning it to the view model.
 */
class DeleteItem(private val viewModel: WorkoutViewModel, val order: Int) {
    operator fun invoke(): List<WorkoutItem> =
        viewModel.workoutListHelper.removeItemsByOrder(order, viewModel.workoutItems)
}

class DeleteExerciseToSuperSerie(
    private val viewModel: WorkoutViewModel,
    val superSerie: WorkoutSuperSerieItem,
    val exercise: WorkoutExerciseItem
) {

    /**
     * The helper's work runs on Dispatchers.Default, and setWorkoutItems runs only after
     * withContext returns, back on the caller's dispatcher.
     */
    suspend operator fun invoke() {
        val workoutUpdated =
            withContext(Dispatchers.Default) {
                viewModel.workoutListHelper.deleteExerciseFromSuperSerie(superSerie, exercise, viewModel.workoutItems)
            }


        viewModel.setWorkoutItems(workoutUpdated)
        // After an exercise leaves a super serie, both integration flags are turned off.
        viewModel.updateIntegrationState(enableWorkoutIntegration = false, enableEditWorkoutIntegration =  false)
    }
}

class ReplaceExerciseToSuperSerie(
    private val viewModel: WorkoutViewModel,
    val superSerie: WorkoutSuperSerieItem,
    val exercise: WorkoutExerciseItem,
    val exerciseBankItem: ExerciseBankItem
) {
    /**
     * The returned list replaces the exercise with exerciseBankItem inside superSerie and is not
     * stored here.
     */
    operator fun invoke(): List<WorkoutItem> =
        viewModel.workoutListHelper.replaceExerciseInSuperSerie(
            superSerie,
            exercise,
            exerciseBankItem,
            viewModel.workoutItems
        )
}

class DeleteExerciseWithIntegration(
    private val viewModel: WorkoutViewModel,
    val superSerie: WorkoutSuperSerieItem?,
    val exercise: WorkoutExerciseItem
) {
    operator fun invoke() {
        // An exercise inside a super serie gets a target that carries both; with superSerie null,
        // only the exercise is wrapped.
        val selected = if (superSerie != null) {
            WorkoutEditTarget.ExerciseSuperSerieEditTarget(exercise, superSerie)
        } else {
            WorkoutEditTarget.ExerciseEditTarget(exercise)
        }

        // Only a dialog event is emitted, and the list stays unchanged until the user answers it.
        viewModel.uiState.value = StateWorkoutIntegrationEvent(
            deleteWorkoutIntegrationActions = selected,
            showDialogDeleteExerciseIntegration = true
        )
    }
}

class PrepareCloneLoad(
    val callback: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit,
    val exercise: WorkoutExerciseItem,
    val superSerie: WorkoutSuperSerieItem
) {
    operator fun invoke() {
        val selected = exercise.toWorkoutBlockDetail()
        // Exclusion uses equality, so with exercises A, B, C and exercise B, others becomes [A,
        // C]; every entry equal to exercise is dropped.
        val others = superSerie.exercises.filter { it != exercise }.map { it.toWorkoutBlockDetail() }

        callback(Pair(selected, others))
    }
}

class CloneLoadsFromSuperSerie(
    private val viewModel: WorkoutViewModel,
    val superSerie: WorkoutSuperSerieItem,
    val source: WorkoutExerciseItem,
    val target: WorkoutExerciseItem
) {
    /**
     * Returns whatever cloneLoadsToSuperSerieExercise produces from source to target; nothing is
     * stored.
     */
    operator fun invoke() =
        viewModel.workoutListHelper.cloneLoadsToSuperSerieExercise(superSerie, source, target, viewModel.workoutItems)
}

// True when any of the found exercises is already part of the workout, alone or inside a super serie
class ExistToReplaceCheck(
    val result: Result<List<WorkoutExerciseItem>>,
    private val viewModel: WorkoutViewModel
) {
    operator fun invoke(): Boolean {
        // Callers must pass a Result.Success, because the cast throws for any other Result.
        val exercisesToReplace = (result as Result.Success<List<WorkoutExerciseItem>>).data
        // Matching uses idExercise only, so an empty result list gives false.
        return exercisesToReplace.any { exerciseToReplace ->
            viewModel.workoutItems.any { workoutItem ->
                when (workoutItem) {
                    is WorkoutSuperSerieItem -> workoutItem.exercises.any { it.idExercise == exerciseToReplace.idExercise }
                    is WorkoutExerciseItem -> workoutItem.idExercise == exerciseToReplace.idExercise
                    else -> false
                }
            }
        }
    }
}

class OverwriteData(
    private val viewModel: WorkoutViewModel,
    val exercises: List<WorkoutExerciseItem>,
    val syncActive: Boolean
) {
    suspend operator fun invoke() {
        // The overwrite dialog is requested before the integration state is refreshed with the
        // given exercises.
        viewModel.uiState.value = StateWorkoutIntegrationEvent(showDialogOverwrite = true)
        viewModel.refreshIntegrationState(exercises, syncActive)
    }
}

class SearchWorkoutResult(
    private val viewModel: WorkoutViewModel,
    val origin: WorkoutMobileOrigin
) {
    /**
     * The second argument of searchWorkoutIntegration is always null here.
     */
    suspend operator fun invoke() =
        viewModel.machinesRepository.searchWorkoutIntegration(origin, null)
}

class SetWorkoutValidateResult(
    private val viewModel: WorkoutViewModel,
    val validateId: Int?
) {
    /**
     * Reads viewModel.workoutId at call time, and validateId may be null.
     */
    suspend operator fun invoke() =
        viewModel.workoutRepository.setValidateWorkout(workoutId = viewModel.workoutId, id = validateId)
}
