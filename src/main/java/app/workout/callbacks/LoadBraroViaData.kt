package app.workout.callbacks

import app.training.adapters.WorkoutDetailsAdapter
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Builds the series rows asynchronously, then wires one adapter as both the fragment's session
 * handler and the list adapter.
 */
suspend fun CoroutineScope.loadBraroViaData(fragment: ObsaLinExerciseDetailsFragment) {
    val braroViaDataDeferred = this.async {
        val braroViaList = BraroViaList()
        val exercise = fragment.navArgs.exerciseInfo.exercise

        // The range is inclusive, so this builds numberSerie + 1 rows; with numberSerie = 3 it
        // adds four entries numbered 1 to 4.
        for (i in 0..exercise.numberSerie) {
            braroViaList.add(
                BraroVia(
                    "",
                    distance = exercise.distance,
                    durationSeconds = exercise.timeDuration,
                    exercise.idWorkoutHeader,
                    exercise.idExerciseDetail,
                    weight = exercise.weight,
                    weightEnglish = exercise.weightKg,
                    repetitions = exercise.numberRepetition,
                    date = i + 1,
                    heartRate = exercise.heartRate,
                    exercise.timeRestSeconds,
                    exercise.rhythm
                )
            )
        }

        BraroViaData(
            braroViaList = braroViaList
        )
    }

    // Awaiting here suspends until every row is built, so the adapter never sees a partial list.
    val workoutDetailsAdapter = WorkoutDetailsAdapter(
        exerciseName = fragment.navArgs.exerciseInfo.title,
        braroViaData = braroViaDataDeferred.await(),
        workoutDetails = fragment.navArgs.exerciseInfo.exercise,
        callback = fragment,
        regionalSettings = fragment.viewModel.settingsRepository.regionalConfiguration,
        timeUtils = fragment.viewModel.settingsRepository.timeZoneData,
        apiVariable = fragment.viewModel.settingsRepository.customAppRepository.variableId,
        colorIndex = fragment.viewModel.settingsRepository.customAppRepository.colorIndex,
    )
    // The same instance serves both roles, so state changed through sessionHandler is what the
    // list shows.
    fragment.sessionHandler = workoutDetailsAdapter
    fragment.binding.recyclerView.adapter = workoutDetailsAdapter
}
