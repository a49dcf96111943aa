/*
 * Handles a menu action chosen for an exercise inside a super-serie. It launches workoutState.i()
 * on the given scope, then reads the exercise and super-serie from the selected menu option.
 * Removal and adding go through the view model, with adding given a result callback bound to that
 * super-serie. The two conversions go through the injected callbacks, and other actions do
 * nothing.
 */
package app.workout.ui3

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.utils.ElementsToSheetModalOptions
import app.workout.ui3.ExerciseBankItemClickAction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.viewmodels.CreateNewWorkoutViewModel

class SuperSerieActionLambda(
    private val scope: CoroutineScope,
    private val viewModel: CreateNewWorkoutViewModel,
    private val onExerciseToSuperSerie: Function2<WorkoutExerciseItem, WorkoutSuperSerieItem, Unit>,
    private val onSuperSerieToExercise: Function2<WorkoutSuperSerieItem, WorkoutExerciseItem, Unit>,
    private val workoutState: f0.p3_2,
    private val selectedOption: MutableState<ElementsToSheetModalOptions?>,
    private val onResultSelected: Function2<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?, Unit>,
) : Function1<ExerciseBankItemClickAction, Unit> {
    override fun invoke(action: ExerciseBankItemClickAction) {
        // launch does not suspend this handler, so the dispatch below runs without waiting for
        // this coroutine.
        scope.launch {
            workoutState.i()
        }

        // The cast throws if the option is null or another menu type, so callers must set the
        // exercise-in-super-serie option before invoking.
        val selection = selectedOption.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
        val exercise = selection.exercise
        val superSerie = selection.superSerie

        when (action) {
            ExerciseBankItemClickAction.RemoveFromSuperSerie -> {
                // Only N0T_INTEGRATION exercises use the plain delete; any other platform value
                // goes to the integrated delete, which takes the super-serie first.
                if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                    viewModel.deleteExerciseFromSuperSerie(exerciseToDelete = selection.exercise, superSerie = superSerie)
                } else {
                    viewModel.deleteIntegratedExerciseFromSuperSerie(superSerie, selection.exercise)
                }
            }

            ExerciseBankItemClickAction.AddNewToSuperSerieSelected -> {
                viewModel.addExerciseToSuperSerie(exercise, superSerie, SuperSerieResultLambda2(onResultSelected, selection))
            }

            ExerciseBankItemClickAction.ExerciseToSuperSerie -> {
                onExerciseToSuperSerie(exercise, superSerie)
            }

            ExerciseBankItemClickAction.SuperSerieToExercise -> {
                onSuperSerieToExercise(superSerie, exercise)
            }

            else -> Unit
        }
    }
}
