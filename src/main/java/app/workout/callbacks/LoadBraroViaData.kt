/*
 * Builds the planned series for the exercise in the fragment's navigation arguments and installs
 * an adapter that shows them. The series list is built in an async child of the receiver scope. It
 * is awaited before the adapter is built with the exercise, the fragment and settings from the
 * fragment's view model. Afterwards the fragment's seriesAdapter and its recycler view hold the
 * same adapter.
 */
package app.workout.callbacks

import app.training.adapters.WorkoutDetailsAdapter
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadBraroViaData(fragment: ObsaLinExerciseDetailsFragment) {
    val braroViaDataDeferred = this.async {
        val braroViaList = BraroViaList()
        val exercise = fragment.navArgs.exerciseInfo.exercise

        // One planned serie for each of the exercise's series, numbered from 1.
        for (i in 0 until exercise.numberSerie) {
            // With numberSerie 3 the list holds three entries, each with id and numberSeries 1, 2
            // and 3. A numberSerie of 0 or less leaves the list empty.
            braroViaList.add(
                BraroVia(
                    datePerformed = "",
                    distance = exercise.distance?.toInt() ?: 0,
                    id = i + 1,
                    idDetail = exercise.idExerciseDetail.toLong(),
                    weight = exercise.weightKg,
                    numberRepetition = exercise.numberRepetition.toString(),
                    numberSeries = i + 1,
                    rest = exercise.timeRestSeconds
                )
            )
        }

        BraroViaData(
            memberWorkoutDetails = braroViaList
        )
    }

    // await suspends here until the async block has built the list, so the adapter never sees a
    // partial one.
    val workoutDetailsAdapter = WorkoutDetailsAdapter(
        fragment.navArgs.exerciseInfo.title,
        braroViaDataDeferred.await(),
        fragment.navArgs.exerciseInfo.exercise,
        fragment,
        fragment.viewModel.settingsRepository.getRegionalConfiguration(),
        fragment.viewModel.settingsRepository.getTimeZoneData(),
        fragment.viewModel.settingsRepository.customAppRepository.getPrimaryColorInt(),
        fragment.viewModel.settingsRepository.customAppRepository.getButtonTextColorInt(),
    )
    // The same instance serves both roles, so state changed through seriesAdapter is what the
    // list shows.
    fragment.seriesAdapter = workoutDetailsAdapter
    fragment.binding.recyclerView.adapter = workoutDetailsAdapter
}
