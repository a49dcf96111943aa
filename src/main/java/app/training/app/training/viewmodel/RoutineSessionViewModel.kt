package app.training.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import training.TrainingRepository

class RoutineSessionViewModel(
    private val settingsRepository: SettingsRepository,
    private val trainingRepository: TrainingRepository
) : ViewModel() {

    /**
     * This must be set before session exercises are collected. While it is null, nothing is
     * collected and isFirstSessionPending returns false.
     */
    var routineSession : RoutineSession? = null
    val exercises = MutableLiveData<ArrayList<Exercise>>()

    val exerciseCount = SingleLiveEvent<Int>()
    val exerciseDetail = SingleLiveEvent<Exercise>()
    val exerciseAction = SingleLiveEvent<Exercise>()

    val allExercises = arrayListOf<Exercise>()

    companion object {
        // Only the first session is used. Its warm-up, main and calm-down parts are appended in
        // that order, each with its circuits moved to the front.
        private fun collectSessionExercises(viewmodel: RoutineSessionViewModel) {

            val routineSession = viewmodel.routineSession

            routineSession?.let{
                if (it.sessions.isNotEmpty()) {

                    // The items are appended to allExercises without clearing it first, so running
                    // this twice would duplicate every exercise.
                    val allQueueExercises = viewmodel.allExercises

                    val warmUpExercises =
                        it.sessions[0].warmUpPart

                    // This reorders the session's own lists in place, so the routineSession data
                    // itself also changes order.
                    warmUpExercises.moveCircuitsFirst()

                    allQueueExercises.addAll(warmUpExercises)

                    val mainPartExercises =
                        it.sessions[0].mainPart

                    mainPartExercises.moveCircuitsFirst()

                    allQueueExercises.addAll(mainPartExercises)

                    val calmDownExercises =
                        it.sessions[0].calmDownPart

                    calmDownExercises.moveCircuitsFirst()


                    allQueueExercises.addAll(calmDownExercises)

                }
            }

        }


        // Circuit exercises are sorted with ExerciseCircuitComparator and moved to the start. For
        // example, [A, C2, B, C1] becomes [C1, C2, A, B] if the comparator orders C1 first.
        // Non-circuit items keep their relative order.
        private fun MutableList<Exercise>.moveCircuitsFirst() {

            // A copy is filtered so the circuit list is built before this list is modified.
            val temporalList = arrayListOf<Exercise>()
            temporalList.addAll(this@moveCircuitsFirst)

            val circuitList = temporalList.filter { it.isCircuit }
            if (circuitList.isNotEmpty()) {

                val circuitToFirstList = circuitList.sortedWith(ExerciseCircuitComparator())

                this.removeAll(circuitToFirstList)

                this.addAll(0, circuitToFirstList)
            }
        }

    }

    fun isFirstSessionPending(): Boolean{
        return if (routineSession?.sessions.isNullOrEmpty()){
            false
        }else{
            // A sessionState of 0 counts as pending. Only the first session is checked.
            routineSession?.sessions?.get(0)?.sessionState == 0
        }
    }
}
