/*
 * Loads an exercise's past sessions from two sources, workouts and routines, for a given
 * month/year pair or a fallback range. It first publishes a loading state, then fetches the two
 * lists one after the other on the IO dispatcher. Non-empty lists are merged, grouped by the view
 * model's buildHistory and sorted newest first, and then the selection is updated for workoutId.
 * If both lists are missing or empty, an error state replaces the loading state.
 */
package workout.viewmodels

import apiresult.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.monthYearRange

internal class HistoricalSeriesListCoroutine(
    private val viewModel: ExerciseHistoricalViewModel,
    private val workoutId: String,
    private val dateRange: Pair<String, String>?,
) {

    suspend operator fun invoke() {
        viewModel.uiStateFlow.value = ExerciseHistoricalViewModel.HistoricalExerciseUiState(
            loading = true,
        )

        // Any result that is not a NetworkResult.Success, or whose data is not a List, becomes
        // null here and is later treated the same as an empty list.
        val workouts = withContext(Dispatchers.IO) {
            dateRange?.let {
                viewModel.workoutRepository.getHistoricalSeries(
                    exerciseId = viewModel.idExercise,
                    month = it.first,
                    year = it.second,
                )
            } ?: run {
                // No range given or nothing returned for it: query the default range instead
                val fallbackRange = monthYearRange(3)
                viewModel.workoutRepository.getHistoricalSeries(
                    exerciseId = viewModel.idExercise,
                    month = fallbackRange.first,
                    year = fallbackRange.second,
                )
            }
        }?.let { (it as? NetworkResult.Success)?.data as? List<ExerciseHistoricalSessionApiResponse> }

        // This runs only after the workout fetch has returned, and it uses the same fallback and
        // null handling.
        val routines = withContext(Dispatchers.IO) {
            dateRange?.let {
                viewModel.workoutRepository.getRoutineHistoricalSeries(
                    exerciseId = viewModel.idExercise,
                    month = it.first,
                    year = it.second,
                )
            } ?: run {
                // No range given or nothing returned for it: query the default range instead
                val fallbackRange = monthYearRange(3)
                viewModel.workoutRepository.getRoutineHistoricalSeries(
                    exerciseId = viewModel.idExercise,
                    month = fallbackRange.first,
                    year = fallbackRange.second,
                )
            }
        }?.let { (it as? NetworkResult.Success)?.data as? List<RoutineHistoricalSessionApiResponse> }

        // Merge results, newest sessions first
        val workoutHist = workouts?.takeIf { it.isNotEmpty() }
        val routineHist = routines?.takeIf { it.isNotEmpty() }
        when {
            // Example: three workout sessions and an empty routine list fall through to the second
            // branch, because takeIf turned the empty list into null.
            workoutHist != null && routineHist != null -> {
                // The capacity is presized to both lists together, for example 4 + 2 = 6 entries.
                val combined = ArrayList<BaseHistoricalSessionApiResponse>(workoutHist.size + routineHist.size)
                combined.addAll(workoutHist)
                combined.addAll(routineHist)
                // The comparator passes o2 before o1, so later dates sort first.
                viewModel.exerciseHistory = viewModel.buildHistory(combined)
                    .entries
                    .sortedWith { o1, o2 -> compareValues(o2.key.date.parseIsoMonthYearDateTime(), o1.key.date.parseIsoMonthYearDateTime()) }
                viewModel.updateOptionSelected(workoutId)
            }

            workoutHist != null -> {
                viewModel.exerciseHistory = viewModel.buildHistory(workoutHist)
                    .entries
                    .sortedWith { o1, o2 -> compareValues(o2.key.date.parseIsoMonthYearDateTime(), o1.key.date.parseIsoMonthYearDateTime()) }
                viewModel.updateOptionSelected(workoutId)
            }

            routineHist != null -> {
                viewModel.exerciseHistory = viewModel.buildHistory(routineHist)
                    .entries
                    .sortedWith { o1, o2 -> compareValues(o2.key.date.parseIsoMonthYearDateTime(), o1.key.date.parseIsoMonthYearDateTime()) }
                viewModel.updateOptionSelected(workoutId)
            }

            else -> {
                // The state is built positionally and carries workoutId with errorRequest set to
                // true.
                viewModel.uiStateFlow.value =
                    ExerciseHistoricalViewModel.HistoricalExerciseUiState(
                        false, workoutId, null, null, errorRequest = true,
                    )
            }
        }
    }
}
