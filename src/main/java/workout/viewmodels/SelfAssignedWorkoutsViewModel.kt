/*
 * Keeps the state of a screen that lists self-assigned workouts, programs and routines.
 * loadWorkouts starts three requests at once in the caller's scope, merges the successful ones
 * into listData and publishes a fresh state. filterWorkouts builds a view from listData in three
 * stages (filters, then name search, then favorites) and publishes it to uiState. listData itself
 * is only replaced by loadWorkouts, so a load has to come before filtering or the filters see
 * empty lists. changeTab stores the tab in initialTab, which every later published state reads.
 */
package workout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import workout.repository.WorkoutProgramsRepository
import workout.repository.WorkoutV2Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelfAssignedWorkoutsViewModel(
    internal val workoutRepository: WorkoutV2Repository,
    internal val workoutProgramsRepository: WorkoutProgramsRepository,
    internal val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * tabSelected has no default, so each state built here must name a tab. Both loadWorkouts and
     * filterWorkouts pass initialTab for it.
     */
    data class SelfAssignedWorkoutsUiState(
        val loading: Boolean = false,
        val data: SelfAssignedListData = SelfAssignedListData(),
        val isFiltered: Boolean = false,
        val tabSelected: Int,
    )

    /**
     * Starts on tab 0 with empty data until the first load publishes initialTab. Callers read
     * uiStateFlow, a read-only view of the same flow.
     */
    val uiState = MutableStateFlow(SelfAssignedWorkoutsUiState(tabSelected = 0))
    val uiStateFlow = uiState.asStateFlow()
    var loadStarted = false
    /**
     * The last unfiltered load, used as the source for every filterWorkouts call. With no filters,
     * search or favorites, the published state holds this same object.
     */
    private var listData = SelfAssignedListData()

    // Second tab when members may not assign workouts themselves
    private var initialTab =
        if (!settingsRepository.getCenterSettingAndPermission().centerPermission.canMemberAssignWorkout) {
            1
        } else 0

    var searchQuery = ""
    var filtersSelected = FiltersSelected()
    var showSearch = false

    /**
     * The tab the member picked stays for the later loads and filters.
     */
    fun changeTab(tab: Int) {
        // Without storing the tab here, the next load or filter would publish initialTab and jump
        // back to the tab read from settings.
        initialTab = tab
        uiState.value = uiState.value.copy(tabSelected = tab)
    }

    /**
     * The three async calls run concurrently, so the wait is set by the slowest request, not the
     * sum of all three. The awaits are in a fixed order, but that order does not change what is
     * merged.
     */
    internal suspend fun loadWorkouts(scope: CoroutineScope) {
        val workoutsResultDeferred = scope.async { requestSelfAssigned() }
        val routinesResultDeferred = scope.async { resultRoutine() }
        val programsResultDeferred = scope.async { resultProgram() }

        val workoutsAssignedResult = workoutsResultDeferred.await()
        val routinesResult = routinesResultDeferred.await()
        val programsResult = programsResultDeferred.await()

        // A failed request only leaves its section empty, and the other results are still shown.
        // Each load starts from empty lists, so a reload on resume does not repeat the items.
        listData = SelfAssignedListData()
        if (workoutsAssignedResult is Result.Success) {
            listData.workouts.addAll(workoutsAssignedResult.data.workouts)
            listData.myWorkouts.addAll(workoutsAssignedResult.data.myWorkouts)
        }

        if (routinesResult is Result.Success) {
            listData.routines.putAll(routinesResult.data.routines)
        }

        if (programsResult is Result.Success) {
            listData.programs.addAll(programsResult.data.programs)
            listData.myPrograms.addAll(programsResult.data.myPrograms)
        }

        // A new state is built rather than copied, so isFiltered falls back to false and any
        // filtered view is replaced by the full lists after a reload.
        uiState.value = SelfAssignedWorkoutsUiState(
            loading = false,
            data = listData,
            tabSelected = initialTab
        )
    }

    /**
     * Runs in viewModelScope and changes only uiState. The searchQuery and filtersSelected passed
     * in here are used, not the properties of the same name.
     */
    fun filterWorkouts(
        filtersSelected: FiltersSelected,
        searchQuery: String,
        showOnlyFavorites: Boolean,
    ) {
        viewModelScope.launch {

            // myWorkouts and myPrograms are copied unchanged, so the filters never narrow them.
            // Only search and favorites do.
            val sessions: SelfAssignedListData =
                if (filtersSelected.isEmpty())
                    listData
                else {
                    val sessions = SelfAssignedListData()
                    sessions.myWorkouts.addAll(listData.myWorkouts)
                    sessions.myPrograms.addAll(listData.myPrograms)
                    // Selected tags take precedence over the type filter. For example, tags [legs]
                    // with a type set lacking WORKOUT still shows workouts tagged legs. With no
                    // tags, workouts appear only if WORKOUT is among the selected types.
                    sessions.workouts.addAll(
                        withContext(Dispatchers.Default) {
                            if (filtersSelected.tagsSelected.isNotEmpty()) {
                                if (filtersSelected.tagsSelected.firstOrNull()?.id == "-1") {
                                    // All tags (not untagged = -1)
                                    listData.workouts.filter {
                                        it.tags.isNotEmpty()
                                    }
                                } else {
                                    // Tags are compared by their tag value. An item is kept if any
                                    // of its tags is selected: selected [legs, core] keeps a
                                    // workout tagged [core].
                                    val selectedTags = filtersSelected.tagsSelected.map { it.tag }
                                    listData.workouts.filter { workout ->
                                        workout.tags.any { it in selectedTags }
                                    }
                                }
                            } else if (filtersSelected.workoutType.contains(WorkoutType.WORKOUT)) {
                                listData.workouts
                            } else
                                emptyList()
                        }
                    )
                    // Programs follow the same rules as workouts, with PROGRAMS as the type that
                    // keeps the whole list when no tag is selected.
                    sessions.programs.addAll(
                        withContext(Dispatchers.Default) {
                            if (filtersSelected.tagsSelected.isNotEmpty()) {
                                if (filtersSelected.tagsSelected.firstOrNull()?.id == "-1") {
                                    // All tags (not untagged = -1)
                                    listData.programs.filter {
                                        it.tags.isNotEmpty()
                                    }
                                } else {
                                    val selectedTags = filtersSelected.tagsSelected.map { it.tag }
                                    listData.programs.filter { program ->
                                        program.tags.any { it in selectedTags }
                                    }
                                }
                            } else if (filtersSelected.workoutType.contains(WorkoutType.PROGRAMS)) {
                                listData.programs
                            } else
                                emptyList()
                        }
                    )
                    sessions.routines.putAll(
                        withContext(Dispatchers.Default) {

                            // Routines ignore tags. A selected objective id keeps that objective's
                            // whole routine list, whatever types are selected. With no objective
                            // selected, all routines appear only when ROUTINES is a selected type.
                            if (filtersSelected.objectiveRoutineSelected.isNotEmpty()) {
                                listData.routines.filter { routine ->
                                    routine.key.id in filtersSelected.objectiveRoutineSelected
                                }
                            } else if (filtersSelected.workoutType.contains(WorkoutType.ROUTINES)) {
                                listData.routines
                            } else emptyMap()
                        }
                    )

                    sessions
                }

            // Blank queries skip the search entirely. Otherwise the match is a case-insensitive
            // substring of the name, so "abs" keeps "Core Abs". An objective whose routines all
            // fail to match is left out of the map, not kept as an empty list.
            val sessionsToShow = (if (searchQuery.isNotBlank()) {
                withContext(Dispatchers.Default) {
                    SelfAssignedListData(
                        myWorkouts = ArrayList(sessions.myWorkouts.filter {
                            it.name.contains(searchQuery, ignoreCase = true)
                        }),
                        workouts = ArrayList(sessions.workouts.filter {
                            it.name.contains(searchQuery, ignoreCase = true)
                        }),
                        programs = ArrayList(sessions.programs.filter {
                            it.name.contains(searchQuery, ignoreCase = true)
                        }),
                        myPrograms = ArrayList(sessions.myPrograms.filter {
                            it.name.contains(searchQuery, ignoreCase = true)
                        }),
                        routines = HashMap<FitnessObjective, ArrayList<SelfAssignedRoutine>>().apply {
                            sessions.routines.forEach { (fitnessObjective, list) ->
                                val newRoutineList = list.filter {
                                    it.name.contains(searchQuery, ignoreCase = true)
                                }
                                if (newRoutineList.isNotEmpty()) {
                                    put(fitnessObjective, ArrayList(newRoutineList))
                                }
                            }
                        }
                    )
                }
            } else {
                sessions
            }).let { searchedSessions ->
                if (showOnlyFavorites) {
                    // Favorites are applied after the search, so both must match. Each list is
                    // rebuilt from items whose isFavorite is true.
                    withContext(Dispatchers.Default) {
                        SelfAssignedListData(
                            myWorkouts = ArrayList(searchedSessions.myWorkouts.filter { it.isFavorite }),
                            workouts = ArrayList(searchedSessions.workouts.filter { it.isFavorite }),
                            programs = ArrayList(searchedSessions.programs.filter { it.isFavorite }),
                            myPrograms = ArrayList(searchedSessions.myPrograms.filter { it.isFavorite })
                        )
                    }
                } else {
                    searchedSessions
                }
            }

            // isFiltered reflects only filtersSelected. A search query or the favorites switch on
            // its own still publishes false.
            uiState.value = SelfAssignedWorkoutsUiState(
                loading = false,
                data = sessionsToShow,
                isFiltered = !filtersSelected.isEmpty(),
                tabSelected = initialTab
            )
        }
    }
}
