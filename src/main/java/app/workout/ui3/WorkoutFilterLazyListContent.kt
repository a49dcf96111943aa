/*
 * Fills a lazy list with the workout filter's rows, using state and callbacks held from
 * construction. A close-button row always comes first. In objective mode, a single workout item
 * row follows. Otherwise the list gets a workout-type section with one row per WorkoutType value.
 * A fitness-goal section follows only when a filter config is present, with one row per entry of
 * its objectiveRoutine. The tag list row comes last. All rows share sessionId and selectedIndex,
 * and the type and goal rows share maxSelection.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

internal class WorkoutFilterLazyListContent(
    private val isObjectiveMode: Boolean,
    private val filterConfig: FilterConfigData?,
    private val onCloseClick: () -> Unit,
    private val sessionId: Long,
    private val selectedIndex: Int,
    private val onTypeSelected: (WorkoutType, Boolean) -> Unit,
    private val maxSelection: Int,
    private val onObjectiveSelected: (Int, Boolean) -> Unit,
    private val tagList: TagList,
    private val tagListId: Long,
    private val isExpandedState: MutableState<Boolean>,
    private val tagsByKey: Map<String, TagItem>,
    private val onTagClick: (TagItem) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Only registers rows with the scope; their composables run later, when the list lays them
     * out.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            FilterButtonItem(onCloseClick)
        }
        if (isObjectiveMode) {
            scope.item {
                WorkoutItemContent(sessionId, selectedIndex)
            }
        } else {
            scope.item(content = WorkoutSectionTitles.workoutTypeSection)
            // values() returns a new array on each call, so one local copy serves both the count
            // and every row. Example: four WorkoutType values give four rows, indices 0 to 3.
            val workoutTypes = WorkoutType.values()
            // One slot per WorkoutType value; each slot draws the type at its index.
            scope.items(
                count = workoutTypes.size,
                contentType = { null }
            ) { index ->
                WorkoutTypeFilterItems(
                    workoutTypes = workoutTypes,
                    index = index,
                    filterConfigData = filterConfig,
                    sessionId = sessionId,
                    onTypeSelected = onTypeSelected,
                    maxSelection = maxSelection,
                    selectedIndex = selectedIndex
                )
            }
            // With a null filterConfig the goal title and its rows are left out, but the type rows
            // above still receive the null config.
            filterConfig?.let { config ->
                scope.item(content = WorkoutSectionTitles.fitnessGoalSection)
                val routineFitnessObjectiveList = config.objectiveRoutine
                // As with types, one slot per objective; each slot draws the entry at its index.
                scope.items(
                    count = routineFitnessObjectiveList.size,
                    contentType = { null }
                ) { index ->
                    FitnessObjectiveItem(
                        fitnessObjectives = routineFitnessObjectiveList,
                        index = index,
                        filterConfigData = config,
                        sessionId = sessionId,
                        onObjectiveSelected = onObjectiveSelected,
                        maxSelection = maxSelection,
                        selectedIndex = selectedIndex
                    )
                }
            }
            // The tag section is one row; its expansion lives in isExpandedState supplied by the
            // caller, so it outlives this lambda.
            scope.item {
                TagListItemContent(
                    tagList = tagList,
                    sessionId = sessionId,
                    tagListId = tagListId,
                    isExpandedState = isExpandedState,
                    selectedIndex = selectedIndex,
                    tagsByKey = tagsByKey,
                    onTagClick = onTagClick
                )
            }
        }
    }
}
