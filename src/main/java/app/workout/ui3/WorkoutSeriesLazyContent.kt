/*
 * Builds the lazy column content for the workout series screen. It is written as a function of
 * LazyListScope, so an instance can be passed directly as a LazyColumn content block. All inputs
 * are fixed at construction, so a change in loading state or data requires a new instance. An
 * import/load item always comes first. What follows depends on isLoading: a single header while
 * loading, or a count item, an import header and one row per series once loading is done.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

// Helper class for main lazy column content
class WorkoutSeriesLazyContent(
    private val isLoading: Boolean,
    private val workoutSeries: List<WorkoutSeries>,
    private val onWorkoutSeriesClick: (WorkoutSeries) -> Unit,
    private val horizontalPadding: Int,
    private val screenHeight: Long,
    private val favoriteCard: Boolean,
    private val activeWorkoutSeries: WorkoutSeries,
    private val generalConf: RegionalConfigurationDataSettings,
    private val currentSelectedWorkoutSeries: WorkoutSeries,
    private val onWorkoutSeriesSelected: (WorkoutSeries) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Items appear in the order they are registered here. While loading this gives 2 items; with 3
     * series loaded it gives 2 + 3 = 5 items.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {
        // Import/Load content
        lazyColumnScope.item {
            ImportLoadItemContent(
                horizontalPadding = horizontalPadding,
                onWorkoutSeriesClick = onWorkoutSeriesClick
            )
        }

        // During loading the series list is not rendered at all, even if it already has entries.
        if (isLoading) {
            // Header content when loading
            lazyColumnScope.item {
                SeriesHeaderContent(
                    screenHeight = screenHeight,
                    horizontalPadding = horizontalPadding
                )
            }
        } else {
            // Count and import header
            lazyColumnScope.item {
                // The count header takes the active series and the favoriteCard flag, so it
                // reflects the same state that the series rows use.
                SeriesCountItem(
                    favoriteCard = favoriteCard,
                    activeWorkoutSeries = activeWorkoutSeries,
                    generalConf = generalConf,
                    horizontalPadding = horizontalPadding,
                    screenHeight = screenHeight
                )
            }

            lazyColumnScope.item {
                LoadImportHeaderItems.ImportHeaderContent()
            }

            // Series items
            lazyColumnScope.items(workoutSeries) { item ->
                WorkoutSeriesItemContent(
                    series = item,
                    activeWorkoutSeries = activeWorkoutSeries,
                    favoriteCard = favoriteCard,
                    currentSelectedWorkoutSeries = currentSelectedWorkoutSeries,
                    generalConf = generalConf,
                    horizontalPadding = horizontalPadding,
                    screenHeight = screenHeight,
                    onWorkoutSeriesSelected = onWorkoutSeriesSelected
                )
            }
        }
    }
}
