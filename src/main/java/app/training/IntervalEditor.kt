/*
 * Composable interval block with two layouts: when isFull it draws a circular timer whose label,
 * button text and colour depend on the phase and timer mode; otherwise it shows a titled card
 * listing execution time, rest time and repetitions. The three values live in remembered state
 * seeded from config. The edit dialog is composed in both layouts but is visible only while its
 * flag is true. The card's edit and detail taps set that flag, and saving updates the state,
 * reports it through onSaveData and clears the flag.
 */
package app.training

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.picker.Time
import java.util.Calendar
import app.galvetia.ui.ItemLabelRow
import app.galvetia.ui.TitleCard
import app.config.DateUtils
import app.workout.edit.EditIntervalsConfig
import app.workout.edit.showEditDialog
import app.workout.ui3.WorkoutTimerMode

/**
 * isFull selects the layout; time, progress, title and phase feed only the full layout, config
 * seeds the card values and dialogColor is the dialog's end colour.
 */
@Composable
fun showIntervalEditor(modifier: Modifier = Modifier,
                       isFull : Boolean = false, time: Time = Time(),
                       progress: Float = 1.0f, title: String = "",
                       config: TimeControlData = TimeControlData(),
                       phase: IntervalPhase = IntervalPhase.DOWNCOUNT,
                       type: WorkoutTimerMode,
                       mainColor: Color,
                       dialogColor: Color,
                       onClickSkip: () -> Unit,
                       onSaveData: (TimeControlData) -> Unit) {
    // remember has no key, so these values come from config only on first composition; a different
    // config passed later does not replace them.
    val executeTime = remember { mutableStateOf(config.executeTime) }
    val restTime = remember { mutableStateOf(config.restTime) }
    val reps = remember { mutableStateOf(config.repetitions) }
    // Dialog visibility flag: both card callbacks set it to true, while dismiss and save set it
    // back to false.
    val showDialog = remember { mutableStateOf(EditIntervalsConfig(false)) }

    if (isFull){
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In TIMER mode the label appears only during the countdown; in other modes every
            // phase shows its own label string.
            val label = if (type == WorkoutTimerMode.TIMER && phase != IntervalPhase.DOWNCOUNT) "" else stringResource(id = phase.labelRes)
            // During the countdown the button offers skipping the timer; in the other phases it
            // shows the title instead.
            val buttonText = if (phase == IntervalPhase.DOWNCOUNT) stringResource(id = R.string.txt_skip_timer) else title
            // && binds tighter than ||, so mainColor is used in TIMER mode outside the countdown
            // or for any EXECUTE phase; otherwise the phase's colorRes is used, e.g. status_yellow
            // for DOWNCOUNT in INTERVAL-like modes.
            val color = if (type == WorkoutTimerMode.TIMER && phase != IntervalPhase.DOWNCOUNT || phase == IntervalPhase.EXECUTE) mainColor else colorResource(id = phase.colorRes)
            showCircularTimer(progress, time, label, buttonText, color, mainColor, phase == IntervalPhase.DOWNCOUNT, onClickSkip)
        }
    } else {
        // The card colour is mainColor converted to an ARGB value widened to Long; edit and detail
        // both open the same dialog.
        TitleCard(
            modifier = modifier,
            color = mainColor.toArgb().toLong(),
            title = stringResource(id = R.string.txt_title_intervals_section),
            icon = painterResource(id = R.drawable.ic_edit),
            editable = true,
            onEdit = {
                showDialog.value = EditIntervalsConfig(true)
            }, onDetail = {
                showDialog.value = EditIntervalsConfig(true)
            }
        ) {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray), RectangleShape)
                    .padding(vertical = 8.dp)
            ) {
                // Rows read the local state, so saved edits show right away, before the caller
                // supplies a new config.
                ItemLabelRow(
                    Modifier.padding(top = 4.dp, bottom = 4.dp),
                    stringResource(id = R.string.txt_execution_time_label),
                    executeTime.value.toString()
                )
                ItemLabelRow(
                    Modifier.padding(top = 4.dp, bottom = 4.dp),
                    stringResource(id = R.string.txt_rest_time_label),
                    restTime.value.toString()
                )
                ItemLabelRow(
                    Modifier.padding(top = 4.dp, bottom = 4.dp),
                    stringResource(id = R.string.txt_repetitions_label),
                    reps.value.toString()
                )
            }
        }
    }

    // Total durations in seconds
    val executeSeconds = executeTime.value.hours * 3600 + executeTime.value.minutes * 60 + executeTime.value.seconds
    // Example: 0 h 1 min 30 s gives 0*3600 + 1*60 + 30 = 90 seconds, the unit the dialog works in.
    val restSeconds = restTime.value.hours * 3600 + restTime.value.minutes * 60 + restTime.value.seconds

    // It sits outside the if/else so either layout can open it. On save, each returned total is
    // split through DateUtils.getTimeField with the HOUR, MINUTE and SECOND fields, state is
    // updated, and onSaveData receives a TimeControlData built from that new state before the
    // dialog closes.
    showEditDialog(
        showDialog = showDialog.value.showDialog,
        onDismiss = { showDialog.value = EditIntervalsConfig(false) },
        executeTime = executeSeconds,
        restTime = restSeconds,
        repetitions = reps.value,
        startColor = mainColor.toArgb().toLong(),
        endColor = dialogColor.toArgb().toLong(),
        onSaveClick = { result ->
            // Split the totals in seconds back into hours, minutes and seconds
            val execute = Time()
            execute.hours = DateUtils.getTimeField(result.executeTime, Calendar.HOUR)
            execute.minutes = DateUtils.getTimeField(result.executeTime, Calendar.MINUTE)
            execute.seconds = DateUtils.getTimeField(result.executeTime, Calendar.SECOND)
            executeTime.value = execute
            val rest = Time()
            rest.hours = DateUtils.getTimeField(result.restTime, Calendar.HOUR)
            rest.minutes = DateUtils.getTimeField(result.restTime, Calendar.MINUTE)
            rest.seconds = DateUtils.getTimeField(result.restTime, Calendar.SECOND)
            restTime.value = rest
            reps.value = result.repetitions
            onSaveData(
                TimeControlData(
                    executeTime = executeTime.value,
                    restTime = restTime.value,
                    repetitions = reps.value
                )
            )
            showDialog.value = EditIntervalsConfig(false)
        }
    )
}
