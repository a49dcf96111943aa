package app.training.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.StatWorkout
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import app.config.SingleLiveEvent
import com.zalnerix.training.trainingsession.fragment.FinishWorkoutStatus
import com.zalnerix.training.trainingsession.fragment.Status
import app.repository.SettingsRepository
import training.TrainingRepository

class RoutineSessionViewModel(
    val settingsRepository: SettingsRepository,
    val trainingRepository: TrainingRepository
) : ViewModel() {

    /** The club's colours that the session's screen paints with. */
    val galveTiaHelper = GalveTiaHelper(settingsRepository)

    /** The day's session as loaded, for WorkoutFragment's list. */
    val getWorkoutDetails = MutableLiveData<RoutineSession>()
    /** Two list positions whose exercises the adapter swapped. */
    val loadExercises = MutableLiveData<Pair<Int, Int>>()
    val finishWorkout = MutableLiveData<FinishWorkoutStatus>()
    /** A failed load or action, as a message's string resource. */
    val error = MutableLiveData<Int>()

    private var numberWeek = 0
    private var numberDay = 0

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

    fun collectSessionExercises() = collectSessionExercises(this)

    @JvmName("currentRoutineSession")
    fun getRoutineSession(): RoutineSession? = routineSession

    /** Loads the day's session; its exercises are collected before the session is handed on. */
    fun loadWorkoutSessions(numberWeek: Int, numberDay: Int) {
        this.numberWeek = numberWeek
        this.numberDay = numberDay
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { trainingRepository.getWorkoutSession(numberWeek, numberDay) }
            if (result is Result.Success) {
                allExercises.clear()
                routineSession = result.data
                collectSessionExercises()
                getWorkoutDetails.value = result.data
            } else error.value = com.proyecto.sportclub.custom.R.string.txt_generic_error_message
        }
    }

    fun setExercise(position: Int, exercise: Exercise) {
        if (position in allExercises.indices) allExercises[position] = exercise
    }

    fun validateExercise(exercise: Exercise) = afterAction(requestValidateExercise(exercise))

    fun deleteExercise(exercise: Exercise) = afterAction(requestDeleteExercise(exercise))

    fun cancelExercise(idWorkoutHeader: Int, idExerciseDetail: Int, cause: Int, week: Int, day: Int) =
        afterAction(requestCancelExercise(idWorkoutHeader, cause, idExerciseDetail.toLong(), week, day))

    /**
     * Ends the session: every exercise is validated when [finished], with the member's
     * [satisfaction] once given. The day's session as the backend then holds it tells whether the
     * member is still to be asked how it went, and whether it was the routine's last session.
     */
    fun finishWorkoutSession(finished: Boolean, satisfaction: Int?) {
        viewModelScope.launch {
            finishWorkoutCoroutine(this@RoutineSessionViewModel, finished, routineSession?.idWorkoutHeader ?: -1, satisfaction,
                StatWorkout(numberDay, numberWeek, routineSession?.idWorkoutHeader ?: -1)).join()
            // The count is posted: its value is read once the main thread has handled the post
            withContext(Dispatchers.Main) {}
            val session = if (exerciseCount.value == 200) withContext(Dispatchers.IO) { trainingRepository.getWorkoutSession(numberWeek, numberDay) } else null
            finishWorkout.value = if (session is Result.Success) {
                FinishWorkoutStatus(Status.SUCCESS, finished, session.data.hasSatisfaction, session.data.lastSession)
            } else FinishWorkoutStatus(Status.ERROR, finished, message = null)
        }
    }

    /** Once an action has run, the day's session is shown again as the backend now holds it. */
    private fun afterAction(job: kotlinx.coroutines.Job) {
        viewModelScope.launch {
            job.join()
            if (exerciseDetail.value == null && exerciseAction.value == null) error.value = com.proyecto.sportclub.custom.R.string.txt_generic_error_message
            else routineSession?.let { getWorkoutDetails.value = it }
            exerciseDetail.value = null
            exerciseAction.value = null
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
