/*
 * Draws a workout timer in Compose, either as an animated progress ring with labels and a skip
 * action or as a duration editor. showTimeControl picks the mode from showCircular. In ring mode
 * it works out the label texts, ring color and skip availability from the phase and the timer
 * mode, then passes them to showCircularTimer. That function only renders what it receives and
 * animates the ring toward each new progress value.
 */
package app.training

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.picker.Time
import app.picker.TimeValue
import theme.timerActionTextStyle
import theme.timerLabelTextStyle
import theme.timerValueTextStyle
import app.galvetia.ui.DurationEditor
import app.workout.ui3.WorkoutTimerMode
import com.proyecto.sportclub.custom.R

@Composable
fun showCircularTimer(
    progress: Float,
    time: TimeValue,
    textTop: String,
    textBottom: String,
    color: Color,
    textColor: Color,
    showSkip: Boolean,
    onClickSkip: () -> Unit,
) {
    var currentProgress by remember { mutableStateOf(0f) }
    val progressAnimDuration = 500
    // Each new progress value restarts the animation from the currently shown value, so a jump
    // from 0.8 to 0.6 sweeps the ring back over 500 ms with FastOutSlowIn easing instead of
    // snapping.
    val progressAnimation by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = progressAnimDuration,
            easing = FastOutSlowInEasing
        )
    )
    LaunchedEffect(progress) { currentProgress = progress }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The background track is always drawn full, at 252 dp with a 1 dp stroke, slightly inside
        // the 256 dp foreground ring so the thin track sits beneath the thick arc.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.size(126.dp * 2),
            color = colorResource(R.color.background_color_progressbar_other),
            strokeWidth = 1.dp
        )
        CircularProgressIndicator(
            progress = progressAnimation,
            modifier = Modifier.size(128.dp * 2),
            color = color,
            strokeWidth = 5.dp
        )
        // The column has the same 256 dp size as the rings, so the centered texts stay inside the
        // circle.
        Column(
            modifier = Modifier.size(128.dp * 2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = textTop.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = timerLabelTextStyle()
            )
            // The cast requires time to be a Time; any other TimeValue implementation throws
            // ClassCastException during composition.
            Text(
                text = (time as Time).toString(),
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
                textAlign = TextAlign.Center,
                style = timerValueTextStyle()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The bottom text reacts to clicks only while showSkip is true; otherwise it is a
                // plain label.
                Text(
                    text = textBottom.uppercase(),
                    modifier = Modifier.padding(4.dp).clickable(
                        enabled = showSkip,
                        onClick = { onClickSkip() }
                    ),
                    textAlign = TextAlign.Center,
                    // Tinted only while the skip action is available
                    style = if (showSkip) timerActionTextStyle().copy(color = textColor)
                    else timerActionTextStyle()
                )
            }
        }
    }
}

/**
 * With the defaults (showCircular false) the duration editor is shown, so the progress,
 * circularTime, label and phase defaults only matter once showCircular is set.
 */
@Composable
fun showTimeControl(
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    time: TimeValue = Time(),
    circularTime: TimeValue = Time(),
    showCircular: Boolean = false,
    label: String = "",
    phase: IntervalPhase = IntervalPhase.DOWNCOUNT,
    type: WorkoutTimerMode,
    color: Color,
    onValueChange: (TimeValue) -> Unit,
    onClickSkip: () -> Unit,
) {

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showCircular) {
            // In TIMER mode any phase other than DOWNCOUNT gets an empty top label; every other
            // case uses the phase's own label resource.
            val topLabelRes = if (type==WorkoutTimerMode.TIMER && phase!=IntervalPhase.DOWNCOUNT) ""
            else stringResource(phase.labelRes)
            // During DOWNCOUNT the bottom text becomes the skip prompt, matching showSkip below;
            // in other phases it shows the caller's label.
            val bottomTextRes =
                if (phase == IntervalPhase.DOWNCOUNT) stringResource(R.string.txt_skip_timer)
                else label

            // This uses the same condition as the top label: TIMER mode outside DOWNCOUNT uses the
            // caller's color, and every other case uses the phase's color resource.
            val circularColor =
                if (type==WorkoutTimerMode.TIMER && phase!=IntervalPhase.DOWNCOUNT) color
                else  colorResource(phase.colorRes)
            // textColor is always the caller's color, but showCircularTimer applies it only to the
            // bottom text while skip is available.
            showCircularTimer(
                progress = progress,
                time = circularTime,
                textTop = topLabelRes,
                textBottom = bottomTextRes,
                color = circularColor,
                textColor = color,
                showSkip = phase == IntervalPhase.DOWNCOUNT,
                onClickSkip = onClickSkip
            )
        } else {
            // The editor works on time, not circularTime, and keeps no copy of it: every edit goes
            // out through onValueChange, and the caller must pass the new value back in.
            DurationEditor(
                value = time,
                color = color,
                onValueChange = onValueChange
            )
        }
    }
}
