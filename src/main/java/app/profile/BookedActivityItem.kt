/*
 * Wraps CalendarScreen as a lazy-list item: the six callbacks given at construction are handed to
 * CalendarScreen unchanged each time invoke is composed.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import calendar.ui.CalendarLog
import calendar.CalendarScreen
import com.zalnerix.common.entities.api.training.BookedActivity
import com.zalnerix.common.entities.api.training.Exercise

class BookedActivityItem(
    private val onQueryChange: (term: String) -> Unit,
    private val onSelect: (selectedCell: CalendarLog) -> Unit,
    private val onExerciseClick: (exercise: Exercise) -> Unit,
    private val onBookedActivityClick: (bookedActivity: BookedActivity) -> Unit,
    private val onCancel: (data: CalendarLog) -> Unit,
    private val onDateSelected: (Long?) -> Unit,
) {
    /**
     * As an operator invoke, the item can be called like a function, for example item(this) inside
     * a LazyListScope item block, where this is the LazyItemScope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CalendarScreen(
            onQueryChange = onQueryChange,
            onSelect = onSelect,
            onExerciseClick = onExerciseClick,
            onBookedActivityClick = onBookedActivityClick,
            onCancel = onCancel,
            onDateSelected = onDateSelected,
        )
    }
}
