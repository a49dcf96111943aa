/*
 * Adds rows to a caller's lazy list rather than drawing a whole screen: one header item, one
 * optional description item, then for each week a title item followed by one item per day, but
 * only when that week's isVisibleProgram is set. Nothing is toggled here. A tap on a week title
 * only calls onClickVisibility, and the week opens or closes once the caller passes a program
 * whose flag has changed. Inside a day, items are drawn in orderInDay order, and each tap is
 * routed by the item's type.
 */
package app.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * The program as a list: back, its name and description, the favourite switch (when the screen
 * is not read-only), then week by week its days and their items. A week's title opens or closes
 * it; a workout opens through [onClickInWorkout], any other item through [onClickEvent].
 */
fun LazyListScope.ProgramDetailContent(
    program: WorkoutProgram,
    onBackClick: () -> Unit,
    isReadOnly: Boolean,
    isEditMode: Boolean,
    onSwitchVisibility: ((Boolean) -> Unit)?,
    workoutId: Long,
    timeZoneData: TimeZoneData,
    formatDate: String,
    onClickVisibility: (WorkoutProgramWeeks) -> Unit,
    onClickEvent: (WorkoutItemInProgram) -> Unit,
    onClickInWorkout: (WorkoutItemInProgram.WorkoutInProgram) -> Unit
) {
    item {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text("<") }
            Text(program.name, style = titleTextStyle(), modifier = Modifier.weight(1f))
            // The switch exists only when a callback is given, so passing null hides it; its
            // ticked state is isEditMode, and each change goes straight to the callback.
            if (onSwitchVisibility != null) {
                Text(stringResource(R.string.txt_favorite), style = bodyTextStyle())
                Switch(checked = isEditMode, onCheckedChange = onSwitchVisibility)
            }
        }
    }
    // A null or blank description adds no list item at all.
    program.description?.takeIf { it.isNotBlank() }?.let { description ->
        item { Text(description, style = bodyTextStyle(), modifier = Modifier.padding(horizontal = 16.dp)) }
    }
    program.items.forEach { week ->
        item {
            // Because clickable comes before padding, the whole padded title area answers taps,
            // not just the text.
            Text(
                stringResource(R.string.txt_week_number, week.week),
                style = titleTextStyle(),
                modifier = Modifier.fillMaxWidth().clickable { onClickVisibility(week) }.padding(16.dp)
            )
        }
        // A closed week keeps its title but adds no day items.
        if (week.isVisibleProgram) {
            week.days.forEach { day ->
                item {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                        Text(stringResource(R.string.txt_day_number, day.day), style = bodyTextStyle())
                        // sortedBy works on a copy and is stable, so items with the same
                        // orderInDay keep their list order and the program itself is not
                        // reordered.
                        day.itemsInDay.sortedBy { it.orderInDay }.forEach { event ->
                            Row(
                                Modifier.fillMaxWidth().clickable {
                                    // Workouts go to onClickInWorkout; every other kind of item
                                    // goes to onClickEvent.
                                    if (event is WorkoutItemInProgram.WorkoutInProgram) onClickInWorkout(event) else onClickEvent(event)
                                }.padding(vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A 6 dp strip in the item's colour; the blank text inside gives
                                // it the height of one text line.
                                Column(Modifier.width(6.dp).background(event.getColor())) { Text(" ") }
                                Text(event.name, style = bodyTextStyle(), modifier = Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}
