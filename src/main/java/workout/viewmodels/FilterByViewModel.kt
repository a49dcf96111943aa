/*
 * Holds the state of a workout filter screen: chosen tags, workout types, objective ids and a tag
 * list fetched from the repository. Workout type and objective toggles go through updateSelection,
 * which rebuilds filterConfig and then calls updateFilters. updateFilters folds selectedTags into
 * filterConfig when any tag is chosen, then republishes both flows. requestTags waits 300 ms,
 * fetches tags on the IO dispatcher and, on success, replaces tagList with the typed name first
 * and the fetched tags after it, then republishes. filterConfig, selectedTags and tagList are
 * mutable state shared by all these paths, and updateFilters reads whatever they hold when it
 * runs.
 */
package workout.viewmodels

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import workout.repository.WorkoutV2Repository

class FilterByViewModel(
    internal val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutV2Repository,
) : ViewModel() {

    /**
     * Starts not loading with empty data; init replaces this with a loading state.
     */
    private val _uiState = MutableStateFlow(FilterByUiState(isInitWithFilter = false))
    val uiStateFlow: StateFlow<FilterByUiState> = _uiState.asStateFlow()

    private val _tagsState = MutableStateFlow(UiEvent())
    val tagsStateFlow: StateFlow<UiEvent> = _tagsState.asStateFlow()

    private val tagList: TagList = TagList()

    internal val selectedTags = mutableStateMapOf<String, TagItem>()

    internal var filterConfig: FilterConfigData = FilterConfigData()

    /**
     * Its current value is copied into every FilterByUiState this class publishes.
     */
    internal val isInitWithFilter: AtomicBoolean = AtomicBoolean(false)

    init {
        // Publishes the loading state with an empty tag list and no fitness goals, until
        // updateFilters first runs.
        viewModelScope.launch {
            _uiState.value =
                FilterByUiState(loading = true, isInitWithFilter = isInitWithFilter.get())
        }
    }

    internal fun updateFilters() {
        // With no tags chosen, filterConfig is kept as it is and only republished. With one tag
        // chosen and an empty type list, the types become [WORKOUT] and the tags become that
        // single tag.
        if (selectedTags.isNotEmpty()) {
            // WORKOUT must always be among the selected workout types
            val workoutTypes =
                ArrayList<WorkoutType>().apply {
                    addAll(filterConfig.filterSelected.workoutType)
                    if (!filterConfig.filterSelected.workoutType.contains(WorkoutType.WORKOUT)) {
                        add(WorkoutType.WORKOUT)
                    }
                }.toList()
            // A new list is built, so filtersSelected holds the tags as they are now, not the live
            // map.
            val tagsSelected =
                ArrayList<TagItem>(selectedTags.size).apply {
                    addAll(selectedTags.values)
                }

            val filtersSelected =
                FiltersSelected(
                    workoutType = workoutTypes,
                    tagsSelected = tagsSelected,
                    objectiveRoutineSelected = filterConfig.filterSelected.objectiveRoutineSelected
                )

            // Only filterSelected is replaced; objectiveRoutine carries over unchanged.
            filterConfig =
                FilterConfigData(
                    objectiveRoutine = filterConfig.objectiveRoutine,
                    filterSelected = filtersSelected
                )
        }

        _uiState.value =
            FilterByUiState(
                data = tagList,
                fitnessGoals = filterConfig,
                isInitWithFilter = isInitWithFilter.get()
            )
        // UiEvent is given the selectedTags map itself rather than a copy.
        _tagsState.value =
            UiEvent(
                selectedTags = selectedTags
            )
    }

    /**
     * The filters chosen so far, handed back to the list when the member confirms.
     */
    val filterSelected: FiltersSelected
        get() = filterConfig.filterSelected

    fun launchTag(tagItem: TagItem) {
        viewModelScope.launch { updateSelectedTags(tagItem) }
    }

    fun launchTagList(tags: List<TagItem>) {
        viewModelScope.launch { updateTagsFromDialogFullTags(tags) }
    }

    fun launchWorkoutType(selected: Boolean, workoutType: WorkoutType) {
        // Removing the type first keeps the list free of duplicates. Selecting appends it at the
        // end, so [A, WORKOUT] with A selected becomes [WORKOUT, A], and unselecting only removes
        // it.
        val types = filterConfig.filterSelected.workoutType.filter { it != workoutType }
        updateSelection(filterConfig.filterSelected.copy(workoutType = if (selected) types + workoutType else types))
    }

    fun launchObjective(selected: Boolean, idObjective: Int) {
        // Same toggle as for workout types, keyed by objective id; duplicates are never added.
        val objectives = filterConfig.filterSelected.objectiveRoutineSelected.filter { it != idObjective }
        updateSelection(
            filterConfig.filterSelected.copy(objectiveRoutineSelected = if (selected) objectives + idObjective else objectives)
        )
    }

    private fun updateSelection(filtersSelected: FiltersSelected) {
        // objectiveRoutine is kept; the full state is republished through updateFilters.
        filterConfig = FilterConfigData(filterConfig.objectiveRoutine, filtersSelected)
        updateFilters()
    }

    fun requestTags(tagName: String) {
        viewModelScope.launch { fetchAndAddTag(tagName) }
    }

    suspend fun fetchAndAddTag(tagName: String) {
        delay(300) // Retrasar la ejecución de la petición

        // On any result other than Success, tagList stays unchanged but the state is still
        // republished below.
        val tagsResult = withContext(Dispatchers.IO) { workoutRepository.getTagsList() }
        if (tagsResult is Result.Success) {
            tagList.clear()
            // The typed name sits at index 0 with id "-1", ahead of the fetched tags.
            tagList.add(0, TagItem("-1", tagName))
            // tagList is cleared first, so each successful call replaces the previous entries.
            tagList.addAll(tagsResult.data)
        }
        // Runs updateFilters in a new coroutine on viewModelScope rather than inline.
        viewModelScope.launch { updateFilters() }
    }

    /**
     * fitnessGoals stays null until updateFilters runs. selectedTags is left at its default here,
     * because chosen tags are sent through UiEvent.
     */
    data class FilterByUiState(
        val loading: Boolean = false,
        val data: TagList = TagList(),
        val fitnessGoals: FilterConfigData? = null,
        val selectedTags: Map<String, TagItem> = mutableStateMapOf(),
        val isInitWithFilter: Boolean,
    )

    data class UiEvent(
        val selectedTags: Map<String, TagItem> = mutableStateMapOf(),
    )
}
