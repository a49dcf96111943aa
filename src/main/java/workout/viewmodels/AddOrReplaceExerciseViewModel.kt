/*
 * Loads the exercise bank once on the IO dispatcher, has the repository group it by objective
 * type, then publishes filtered exercise lists through a StateFlow. Each user choice (workout
 * type, muscle group or search text) updates the private fields and reruns filterExercise.
 * filterExercise picks the list for the current type, narrows it by group and by
 * accent-insensitive words on the Default dispatcher, and replaces the whole state. While
 * exercisesBank is still null, filterExercise publishes errorNotData instead of a list.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankList
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesFilterBank
import com.zalnerix.common.entities.api.workout.exercisesbank.isEmpty
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ExerciseType
import workout.repository.ExercisesBankRepository

/**
 * workoutTypeId is a var because changeWorkoutType replaces it, and it picks which list of the
 * bank filterExercise reads.
 */
class AddOrReplaceExerciseViewModel(
    private var workoutTypeId: Int,
    internal val exercisesBankRepository: ExercisesBankRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    internal val mutableState = MutableStateFlow(AddOrReplaceExerciseState())
    val state = mutableState.asStateFlow()
    private var exerciseList: List<ExerciseBankItem> = emptyList()
    /**
     * This stays null until the load in init finishes; filterExercise checks it before anything
     * else.
     */
    internal var exercisesBank: ExercisesFilterBank? = null
    /**
     * This holds at most one id: filterByMuscleGroup sets zero or one, and changeWorkoutType
     * clears it.
     */
    private var muscleGroupFilter: ArrayList<Int> = arrayListOf()

    init {
        viewModelScope.launch {
            mutableState.value = AddOrReplaceExerciseState(loading = true, currentIdTypeWorkout = workoutTypeId)
            // A null response from getExercisesBankData becomes an empty list, which is still
            // grouped, so the bank can be non-null yet hold nothing.
            exercisesBank = withContext(Dispatchers.IO) {
                val exerciseBankData: List<ExerciseBankItem> = exercisesBankRepository.getExercisesBankData()?.let {
                    ExercisesBankList.getExerciseBankData(it)
                }.orEmpty()

                exercisesBankRepository.groupByObjectiveType(exerciseBankData)
            }
            // No text is passed here, so the first list shows the whole list for the starting
            // type.
            filterExercise()
            viewModelScope.launch {
                findNewExercise()
            }
        }
    }

    /** A type card picked: the list shows all of that kind (muscle groups are strength's), with the search kept. */
    fun changeWorkoutType(idTypeWorkout: Int, textFilter: String?) {
        workoutTypeId = idTypeWorkout
        muscleGroupFilter = arrayListOf()
        filterExercise(textFilter)
    }

    /** The muscle groups of the bank's strength exercises (id to name), for the group filter. */
    fun muscleGroups(): List<Pair<Int, String>> =
        exercisesBank?.strengthExercises.orEmpty().map { it.idGroupMuscle to it.groupMuscle.orEmpty() }.distinct()

    /** A muscle group picked for the list, or none (null) to list them all again. */
    fun filterByMuscleGroup(idGroupMuscle: Int?, textFilter: String?) {
        muscleGroupFilter = if (idGroupMuscle == null) arrayListOf() else arrayListOf(idGroupMuscle)
        filterExercise(textFilter)
    }

    // The last filtering asked for: a newer one cancels it, so that an older list never lands last
    private var filterJob: Job? = null

    fun filterExercise(textFilter : String? = null) {
        // Cancelling only stops the older job at its next suspension point, but it can no longer
        // write the state after the newer one.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            if (exercisesBank == null) {
                mutableState.value = AddOrReplaceExerciseState(errorNotData = true)
                return@launch
            }
            // An unknown type id gives an empty list rather than an error.
            val exercisesBankTypeList = when (workoutTypeId) {
                ExerciseType.STRENGTH.value -> exercisesBank!!.strengthExercises
                ExerciseType.CARDIO.value -> exercisesBank!!.cardioExercises
                ExerciseType.MOVILITY.value -> exercisesBank!!.flexibilityExercises
                ExerciseType.SWIMMING.value -> exercisesBank!!.swimmingExercises
                else -> emptyList()
            }
            exerciseList = withContext(Dispatchers.Default) {
                // Accents are stripped so the text search ignores them
                val pattern = Pattern.compile("\\p{Mn}+")
                // With null or empty text this is an empty list, so all() matches every title.
                // Otherwise the text is split on single spaces: "Press  banca" gives ["Press", "",
                // "banca"], and the empty word matches any title.
                val normalizedFilter = textFilter?.let {
                    if (textFilter.isNotEmpty()) {
                        pattern.matcher(Normalizer.normalize(textFilter, Normalizer.Form.NFD)).replaceAll("")
                            .trim().split(" ")
                    } else null
                }.orEmpty()

                // Every word of the filter must appear in the title
                fun ExerciseBankItem.containsTextFilter(): Boolean {
                    // The title is stripped the same way, so the filter "presion" matches a title
                    // with accents, and ignoreCase covers letter case.
                    return pattern.matcher(Normalizer.normalize(title, Normalizer.Form.NFD)).replaceAll("")
                        .run {
                            normalizedFilter.all { filter ->
                                this.contains(filter, ignoreCase = true)
                            }
                        }
                }
                when {
                    // The branches test the raw textFilter, so text of only spaces takes a text
                    // branch. There it trims to [""], which keeps every exercise. The else branch
                    // covers no group and no text.
                    muscleGroupFilter.isNotEmpty() && !textFilter.isNullOrEmpty()-> exercisesBankTypeList.filter {
                        muscleGroupFilter.contains(it.idGroupMuscle) && it.containsTextFilter() }

                    muscleGroupFilter.isEmpty() && !textFilter.isNullOrEmpty()-> exercisesBankTypeList.filter {
                        it.containsTextFilter() }

                    muscleGroupFilter.isNotEmpty() && textFilter.isNullOrEmpty()-> exercisesBankTypeList.filter {
                        muscleGroupFilter.contains(it.idGroupMuscle) }
                    else -> exercisesBankTypeList
                }
            }
            // A fresh state resets errorNotData. loading stays true while the bank's isEmpty
            // reports true.
            mutableState.value = AddOrReplaceExerciseState(
                exerciseList = exerciseList,
                loading = exercisesBank?.isEmpty() ?: false,
                currentIdTypeWorkout = workoutTypeId
            )
        }
    }

    /**
     * The state is always replaced whole, never copied, so fields left out take these defaults.
     */
    data class AddOrReplaceExerciseState (
        val exerciseList: List<ExerciseBankItem>? = emptyList(),
        val loading: Boolean = false,
        val currentIdTypeWorkout: Int? = null,
        val errorNotData: Boolean = false
    )
}
