/*
 * Builds the lazy list content for a workout program screen and is passed where a lazy list
 * expects its content lambda. A title row always comes first. When a program is present, it is
 * followed by the program header, one row per entry in the program's items and a trailing spacer.
 */
package app.workout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks

class WorkoutProgramContent(
    private val program: WorkoutProgram?,
    private val onBackClick: () -> Unit,
    private val isEditMode: Boolean,
    private val isReadOnly: Boolean,
    private val onExpandChange: (Boolean) -> Unit,
    private val timestamp: Long,
    private val position: Int,
    private val timeZone: TimeZoneData,
    private val subtitle: String?,
    private val onWeekClick: (WorkoutProgramWeeks) -> Unit,
    private val onItemClick: (WorkoutItemInProgram) -> Unit,
    private val onWorkoutClick: (WorkoutItemInProgram.WorkoutInProgram) -> Unit,
    private val selectedIndex: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            WorkoutProgramTitleItem(onBackClick)
        }
        // With a null program, only the title row is emitted, so the back action stays reachable.
        program?.let { programData ->
            scope.item {
                // WorkoutProgramItem yields item content that is invoked immediately with this
                // item scope.
                WorkoutProgramItem(programData, isEditMode, isReadOnly, onExpandChange, timestamp, position)(this)
            }
            // A single content builder receives the whole item list alongside each row, along with
            // the selected index and position.
            scope.items(
                items = programData.items,
                itemContent = WorkoutProgramWeeksItems(
                    programData.items, timeZone, subtitle,
                    onWeekClick, onItemClick, onWorkoutClick, position, selectedIndex
                )
            )
            scope.item(content = WorkoutItemComposables.spacerContent)
        }
    }
}
