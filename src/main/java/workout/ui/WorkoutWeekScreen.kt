/*
 * Draws one week of a workout program as a section that opens and closes: a clickable header card
 * with the week label, the total item count and a rotating arrow, and, while the week's
 * isVisibleProgram flag is true, each day with its items below. Nothing here changes that flag. A
 * header click hands the week to onClickVisibility, and the section only opens or closes when the
 * caller passes back a week whose flag has changed. Item clicks go through a remembered
 * WorkoutEventRouter, which splits them between onClickEvent and onClickInWorkout.
 */
package workout.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutItemInProgram
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgramWeeks
import components.ClickableCard
import theme.bodyTextStyle
import theme.headerTextStyle
import theme.labelTextStyle
import theme.titleTextStyle
import widgets.SectionDivider

/**
 * timeZoneData and formatDate are not read here; they are passed unchanged to every
 * WeekInProgramEvent.
 */
@Composable
fun WeekInProgramContent(
    modifier: Modifier = Modifier,
    weekInProgram: WorkoutProgramWeeks,
    timeZoneData: TimeZoneData,
    formatDate: String,
    onClickVisibility: (WorkoutProgramWeeks) -> Unit,
    onClickEvent: (WorkoutItemInProgram) -> Unit,
    onClickInWorkout: (WorkoutItemInProgram.WorkoutInProgram) -> Unit
) {
    // The arrow angle follows the flag: 180 degrees while open and 0 while closed, eased over 400
    // ms, so each toggle turns it half a turn.
    val animatedRotation = animateFloatAsState(
        targetValue = if (weekInProgram.isVisibleProgram) 180f else 0f,
        animationSpec = tween(
            durationMillis = 400,
            easing = EaseOutCubic
        )
    )
    Column {
        // The whole header card is the click target, and the caller's modifier is applied only to
        // this card, not to the day list.
        ClickableCard(
            modifier = modifier.fillMaxWidth(),
            onClick = { onClickVisibility(weekInProgram) }
        ) {
            // SpaceBetween puts the week title at the left edge and the count and arrow at the
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                    text = stringResource(
                        id = R.string.txt_week_label,
                        weekInProgram.week
                    ),
                    style = titleTextStyle()
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Counts items across all days, so days with 2, 0 and 3 items show 5; empty
                    // days add nothing.
                    val eventsCount = weekInProgram.days.sumOf { it.itemsInDay.size }
                    Text(
                        text = stringResource(
                            id = R.string.txt_events_label,
                            eventsCount
                        ),
                        style = labelTextStyle()
                    )
                    // The rotation is read from the animated state, so the arrow turns smoothly on
                    // each toggle rather than jumping.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .rotate(animatedRotation.value)
                    )
                }
            }
        }
        // The day list is built only while the flag is true; AnimatedVisibility animates it in and
        // out with its default transitions.
        AnimatedVisibility(
            visible = weekInProgram.isVisibleProgram
        ) {
            Column {
                // Days are drawn in list order, one block per day.
                weekInProgram.days.map {
                    // A day with items gets a header, a divider and one row per item. An empty day
                    // gets a single row with its label and a placeholder, then a divider.
                    if (it.itemsInDay.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.txt_day_label, it.day),
                            modifier = Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                            style = headerTextStyle()
                        )
                        SectionDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp, vertical = 8.dp)
                        )
                        // Each item in the day becomes one full-width WeekInProgramEvent.
                        it.itemsInDay.map { eventProgram ->
                            WeekInProgramEvent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 4.dp),
                                event = eventProgram,
                                onClickEvent = remember(onClickEvent, onClickInWorkout) {
                                    // Keyed on both callbacks, so the router is rebuilt only when
                                    // one of them changes, and recompositions otherwise hand each
                                    // item the same instance.
                                    WorkoutEventRouter(
                                        onClickEvent = onClickEvent,
                                        onClickInWorkout = onClickInWorkout
                                    )
                                },
                                timeZoneData = timeZoneData,
                                formatDate = formatDate
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier
                                .padding(top = 24.dp, bottom = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.txt_day_label, it.day),
                                modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                                style = headerTextStyle()
                            )
                            // The placeholder is wrapped in parentheses and tinted gray so it
                            // reads as secondary to the day label.
                            Text(
                                text = "(${stringResource(id = R.string.txt_no_events_programmed)})",
                                modifier = Modifier.padding(end = 16.dp),
                                style = bodyTextStyle().copy(
                                    color = colorResource(id = R.color.gray_tint_icon)
                                )
                            )
                        }
                        // This divider uses the same padding as the one in the non-empty branch,
                        // so both kinds of day line up.
                        SectionDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp, vertical = 8.dp)
                        )
                    }
                }
                // The bottom gap sits inside the animated block, so it disappears along with the
                // days when the week closes.
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }
        }
    }
}
