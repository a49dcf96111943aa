/*
 * Feeds a screen that searches exercises, activities and sports to add or replace, and publishes
 * the results through elementsLiveData. findExercise and findActivitiesAndSports call
 * AddReplaceExerciseRepository on the IO dispatcher only when their cache is missing, or for
 * exercises when the filter id changed. Then a private filter step narrows the cached lists by
 * muscle group or filter id and by a normalized, case-insensitive query. The results are written
 * into the shared elementsToAddOrReplace, which is then posted, and a null post marks a failed
 * load. The replaceElementCoroutine extension reads elementsToAddOrReplace and the repository and
 * reports through replaceSuccess.
 */
package app.training.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import app.config.SingleLiveEvent
import config.normalized
import app.repository.SettingsRepository
import apiresult.Result
import training.AddReplaceExerciseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddOrReplaceExerciseViewModel(
    val elementsToAddOrReplace: ElementsToAddOrReplace,
    val addOrReplaceExerciseRepository: AddReplaceExerciseRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    //Esta variable la voy a usar para cuando se quiera cargar los ejercicios filtrados por actividad o deporte, no volver a hacer una llamada al
    //servicio si ya tengo el ejercicio cargado, solo hay que hacer la llamada si el ID del FILTRO ha cambiado
    private var lastFilterId: Int? = null

    //Esta variable es para mantener la lista de ejercicios filtrados por actividad o deporte, y no llamar al servicio si no es necesario
    //Lo usaremos para filtrar por idGroupMuscle y por el filtro de búsqueda
    private var exercisesObjectiveFilterList: ExercisesObjectiveFilterList? = null

    //Esta variable es para mantener la lista de actividades y deportes y no llamar al servicio si no es necesario
    private var activitiesAndSportsCenter: GetActivitiesAndSportsCenter? = null

    /**
     * Carries elementsToAddOrReplace after each filter, or null when a fetch did not succeed or
     * nothing is cached; observers receive the same instance every time, changed in place.
     */
    val elementsLiveData = SingleLiveEvent<ElementsToAddOrReplace?>()
    /**
     * Set by the replaceElementCoroutine extension to whether the repository's replaceElement
     * returned Result.Success.
     */
    val replaceSuccess = SingleLiveEvent<Boolean>()

    /**
     * A groupMuscleId of -1 means no muscle-group filter, and a null or empty query means no text
     * filter. lastFilterId and the cached list change only on success, so after a failed fetch the
     * next call with the same idFilter fetches again instead of reusing the old cache.
     */
    fun findExercise(idFilter: Int, groupMuscleId: Int, query: String?) {
        if(lastFilterId == null || idFilter != lastFilterId) {
            viewModelScope.launch {
                when (val result = withContext(Dispatchers.IO) { addOrReplaceExerciseRepository.getExercisesWithObjectiveFilter(idFilter) }) {
                    is Result.Success -> {
                        //Guardo en el viewModel el último filtro por el cual he buscado ejercicios en el servicio
                        //para que no vuelva a hacer una llamada al servicio si el filtro es el mismo
                        lastFilterId = idFilter
                        exercisesObjectiveFilterList = result.data
                        filterExercises(groupMuscleId, query)
                    }
                    else -> {
                        // Any result other than Success posts null and leaves the previous cache
                        // and lastFilterId as they were.
                        elementsLiveData.value = null
                    }
                }
            }
        }else{
            filterExercises(groupMuscleId, query)
        }
    }

    /**
     * The activities and sports load only once, on the first successful fetch; filterId only picks
     * which lists filterActivitiesAndSports rewrites, so a new filterId never refetches.
     */
    fun findActivitiesAndSports(filterId: Int, query: String?) {
        if (activitiesAndSportsCenter == null) {
            viewModelScope.launch {
                when (val result = withContext(Dispatchers.IO) { addOrReplaceExerciseRepository.getActivitiesAndSports() }) {
                    is Result.Success -> {
                        activitiesAndSportsCenter = result.data
                        filterActivitiesAndSports(filterId, query)
                    }
                    is Result.Failure -> {
                        // Only Failure posts null; the cache stays empty, so the next call fetches
                        // again.
                        elementsLiveData.value = null
                    }
                }
            }
        }else{
            filterActivitiesAndSports(filterId, query)
        }
    }

    /**
     * For example, groupMuscleId 4 with query "curl" keeps only items whose idGroupMuscle is 4 and
     * whose normalized title or groupMuscle contains the normalized "curl", ignoring case. With -1
     * and an empty query, the cached list object itself is passed on.
     */
    private fun filterExercises(groupMuscleId: Int, query: String?){
        exercisesObjectiveFilterList?.let{ data ->
            //***********************Ejercicios filtrados************************************
            //Parto de los ejercicios filtrados por actividad o deporte
            var filteredData: ArrayList<ExercisesObjectiveFilterItem> = data

            // The three branches cover a muscle group with a query, a query alone, and a muscle
            // group alone; with no filter at all, filteredData stays the whole cache.
            if(groupMuscleId != -1 && !query.isNullOrEmpty()){
                val exercisesFiltered = arrayListOf<ExercisesObjectiveFilterItem>()
                data.forEach { exercise ->
                    if(exercise.idGroupMuscle == groupMuscleId && (exercise.title.normalized().contains(query.normalized(), true) || exercise.groupMuscle.normalized().contains(query.normalized(), true))){
                        exercisesFiltered.add(exercise)
                    }
                }
                filteredData = exercisesFiltered
            }else if(groupMuscleId == -1 && !query.isNullOrEmpty()){
                val exercisesFiltered = arrayListOf<ExercisesObjectiveFilterItem>()
                data.forEach { exercise ->
                    if(exercise.title.normalized().contains(query.normalized(), true) || exercise.groupMuscle.normalized().contains(query.normalized(), true)){
                        exercisesFiltered.add(exercise)
                    }
                }
                filteredData = exercisesFiltered
            }else if(groupMuscleId != -1 && query.isNullOrEmpty()){
                val exercisesFiltered = arrayListOf<ExercisesObjectiveFilterItem>()
                data.forEach { exercise ->
                    if(exercise.idGroupMuscle == groupMuscleId){
                        exercisesFiltered.add(exercise)
                    }
                }
                filteredData = exercisesFiltered
            }

            // elementsToAddOrReplace is changed in place, so each post hands observers the same
            // object with a new exercise list.
            elementsToAddOrReplace.replaceExerciseList(filteredData)
            elementsLiveData.value = elementsToAddOrReplace
        }?: kotlin.run {
            elementsLiveData.value = null
        }
    }

    /**
     * A filterId of -1 rewrites both the activity and the sport lists. A filterId of 13 rewrites
     * only the sports, and any other id only the activities; the list that is not rewritten keeps
     * what an earlier call set.
     */
    private fun filterActivitiesAndSports(filterId: Int, query: String?){
        activitiesAndSportsCenter?.let{ data ->
            if(filterId == -1 && !query.isNullOrEmpty()){
                val filteredActivities = arrayListOf<Activity>()
                filteredActivities.addAll(data.activities.filter { it.name.normalized().contains(query.normalized(),true) }.toTypedArray() )
                elementsToAddOrReplace.replaceActivities(filteredActivities)

                val filteredSports = arrayListOf<Sport>()
                filteredSports.addAll(data.sports.filter { it.name.normalized().contains(query.normalized(),true) }.toTypedArray() )
                elementsToAddOrReplace.replaceSports(filteredSports)

                elementsLiveData.value = elementsToAddOrReplace
            }else if(filterId == -1 && query.isNullOrEmpty()){
                val filteredActivities = arrayListOf<Activity>()
                filteredActivities.addAll(data.activities)
                elementsToAddOrReplace.replaceActivities(filteredActivities)

                val filteredSports = arrayListOf<Sport>()
                filteredSports.addAll(data.sports)
                elementsToAddOrReplace.replaceSports(filteredSports)

                elementsLiveData.value = elementsToAddOrReplace
            } else{
                if(filterId == 13){
                    // A null or empty query keeps every sport; otherwise names are matched after
                    // normalizing both sides, ignoring case, and the result is copied into a new
                    // ArrayList.
                    val filteredSports = query?.takeIf { it.isNotEmpty() }?.let { data.sports.filter { it.name.normalized().contains(query.normalized(),true) } } ?: data.sports
                    val finalList = arrayListOf<Sport>()
                    finalList.addAll(filteredSports)
                    elementsToAddOrReplace.replaceSports(finalList)

                    elementsLiveData.value = elementsToAddOrReplace
                }else{
                    // Same rule as the sports branch, applied to the activities.
                    val filteredActivities = query?.takeIf { it.isNotEmpty() }?.let { data.activities.filter { it.name.normalized().contains(query.normalized(),true) } } ?: data.activities
                    val finalList = arrayListOf<Activity>()
                    finalList.addAll(filteredActivities)
                    elementsToAddOrReplace.replaceActivities(finalList)

                    elementsLiveData.value = elementsToAddOrReplace
                }
            }
        }?: kotlin.run {
            // Reached only before the first successful fetch of activities and sports.
            elementsLiveData.value = null
        }
    }
}
