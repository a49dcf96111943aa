/*
 * Handles counter events on the session list. A count change opens the exercise list for the
 * session at that index, with a workout info built from that session and its parent routine.
 * Clearing the count goes back.
 */
package app.workout.callbacks

import app.training.listener.CounterListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment
import com.zalnerix.training.trainingsession.fragment.safeNavigate

class SessionListCallbacks(
    val fragment: ObsaLinSessionListFragment,
    val session : RoutineSession
): CounterListener {
    override fun onCountChanged(sessionIndex: Int) {
        // sessionIndex must be a valid position in session.sessions, or this lookup throws.
        val sessionToTrain = session.sessions[sessionIndex]

        fragment.navController.safeNavigate(
            ActionToObsaLinListExercise(
                ObsaLinWorkoutInfo(
                    id = fragment.navArgs.idWorkoutHeader,
                    title = "",
                    session = fragment.getString(
                        R.string.txt_sessions_enumerator,
                        sessionToTrain.numberSession
                    ),
                    urlImage = session.imageGoalBackground,
                    urlImageBackground = session.urlImageGoalBackground
                        ?: fragment.listViewModel.settingsRepository.customAppRepository.getStartImageUrl(),
                    listExercise = ArrayList<Exercise>().apply {
                        // Exercises are appended in the order warm-up, main, calm-down. For
                        // example, parts of 2, 5 and 1 exercises give a list of 8 where the main
                        // part starts at index 2.
                        this.addAll(sessionToTrain.warmUpPart)
                        this.addAll(sessionToTrain.mainPart)
                        this.addAll(sessionToTrain.calmDownPart)
                    }
                )
            )
        )
    }

    override fun onCountCleared() {
        // When the fragment is not attached, activity is null and nothing happens.
        fragment.activity?.onBackPressed()
    }
}
