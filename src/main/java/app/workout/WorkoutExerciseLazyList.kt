/*
 * Builds the lazy list for one workout exercise. A header item always comes first. In loading mode
 * only a progress item follows it. Otherwise the title, description, tab row and a spacer follow,
 * then the content of the selected tab, then a bottom spacer. Tab 0 lists each series, followed by
 * the series actions and a notes field. Tab 1 adds detail items only for the fields the exercise
 * fills in.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.model.ModelOption
import app.model.SelectedModel
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Holds every value and callback the list items need, so invoking it with a LazyListScope emits
 * the whole list in one pass.
 */
class WorkoutExerciseLazyList(
    private val isLoadingMode: Boolean,
    private val exercise: WorkoutExerciseItem,
    private val isExpanded: Boolean,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val isEditable: Boolean,
    private val restDuration: Long,
    private val exerciseIndex: Int,
    private val onTimerClick: () -> Unit,
    private val setsCount: Int,
    private val selectedTabState: MutableState<Int>,
    private val showLaps: Boolean,
    private val settings: RegionalConfigurationDataSettings,
    private val isLapEnabled: Boolean,
    private val onSeriesChanged: (WorkoutSeries) -> Unit,
    private val onSeriesDeleted: (WorkoutSeries) -> Unit,
    private val showDialogState: MutableState<Boolean>,
    private val selectedModelState: MutableState<SelectedModel>,
    private val onOptionSelected: (ModelOption) -> Unit,
    private val tabIndex: Int,
    private val nameState: MutableState<String>,
    private val onNameChanged: (String) -> Unit,
) : Function1<LazyListScope, Unit>
{

    /**
     * The list shows items in the order they are added here, so the order of these calls is the
     * on-screen order.
     */
    override fun invoke(lazyListScope: LazyListScope)
    {
        // The header is emitted in both modes before anything else, so it always sits at the top
        // of the list.
        lazyListScope.item {
            RewardsSection(
                isExpanded,
                onEditClick,
                onDeleteClick,
                onInfoClick,
                isEditable,
                restDuration,
                exerciseIndex,
                onTimerClick,
                setsCount
            )
        }

        // In loading mode the progress item replaces all exercise content, including the bottom
        // spacer, which is added only in the else branch.
        if (isLoadingMode)
        {
            lazyListScope.item {
                ProgressBarItem(restDuration, exerciseIndex)
            }
        }
        else
        {
            lazyListScope.item {
                ExerciseTitleItem(
                    exercise
                )
            }
            lazyListScope.item {
                ExerciseDescriptionItem2(
                    exercise
                )
            }
            lazyListScope.item {
                ExecuteDescriptionTabs(
                    restDuration,
                    selectedTabState,
                    exerciseIndex
                )
            }
            lazyListScope.item(content = WorkoutComposables.spacerLambda)
            // The selected tab decides whether the series or the exercise details are listed
            when (selectedTabState.value)
            {
                // With three series this emits three series rows, then the actions item and the
                // notes item, so five items follow the spacer.
                0 -> {
                    val seriesList = exercise.series

                    // The row count comes from the same list the rows index into, so every index
                    // passed to SeriesItemContent is valid; contentType lets the lazy list reuse a
                    // composition only between rows whose computed type is equal.
                    lazyListScope.items(
                        seriesList.size,
                        contentType = ListItemInvoker(
                            seriesList,
                            SeriesContentTypeLambda
                        )
                    ) { index ->
                        SeriesItemContent(
                            seriesList,
                            showLaps,
                            settings,
                            exerciseIndex,
                            restDuration,
                            isLapEnabled,
                            onSeriesChanged,
                            onSeriesDeleted
                        )(this, index)
                    }
                    lazyListScope.item {
                        SeriesActionsItem(
                            showLaps,
                            isLapEnabled,
                            restDuration,
                            showDialogState,
                            selectedModelState,
                            onOptionSelected,
                            setsCount,
                            exerciseIndex
                        )
                    }
                    lazyListScope.item {
                        NotesFieldItem(
                            isLapEnabled,
                            tabIndex,
                            nameState,
                            onNameChanged,
                            exerciseIndex
                        )
                    }
                }

                // Each detail item below is added on its own test, so tab 1 can end up with none
                // of them; the bottom spacer is still added after it.
                1 -> {
                    // ExerciseMedia appears only when the description is neither null nor blank.
                    if (!exercise.description.isNullOrBlank())
                    {
                        lazyListScope.item {
                            ExerciseMedia(
                                exercise
                            )
                        }
                    }

                    // The technician note shows only when observationStaff has non-blank text.
                    if (!exercise.observationStaff.isNullOrBlank())
                    {
                        lazyListScope.item {
                            TechnicianNoteItem2(
                                exercise
                            )
                        }
                    }

                    // -1 marks an exercise with no muscle group id; any other value, including 0,
                    // shows the item.
                    if (exercise.idMuscleGroup != -1)
                    {
                        lazyListScope.item {
                            MuscleGroupItem(
                                exercise
                            )
                        }
                    }

                    // The header needs both muscleGroupSet and muscleGroup; if either is null or
                    // blank, it is left out.
                    if (!exercise.muscleGroupSet.isNullOrBlank() && !exercise.muscleGroup.isNullOrBlank())
                    {
                        lazyListScope.item {
                            MuscleGroupHeader(
                                exercise
                            )
                        }
                    }
                }
            }

            // Added after the when for any tab value, including values other than 0 or 1, for
            // which no tab content is emitted.
            lazyListScope.item(content = WorkoutComposables.bottomSpacerLambda)
        }
    }
}
