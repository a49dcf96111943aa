package app.workout.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.picker.TimeValue
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import kotlinx.coroutines.delay
import theme.titleTextStyle

/**
 * The rest timer of an exercise (the editor's time-control route): counts [restTime] down to zero
 * once started; pause keeps the time left, reset goes back to the rest time.
 */
@Composable
fun TimerScreen(restTime: TimeValue, onDismiss: () -> Unit) {
    val total = restTime.hours * 3600 + restTime.minutes * 60 + restTime.seconds
    var left by remember { mutableStateOf(total) }
    var running by remember { mutableStateOf(false) }
    LaunchedEffect(running) {
        while (running && left > 0) {
            delay(1000)
            left -= 1
        }
        running = false
    }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
        TopAppBarView.show(ToolbarConfig(titleText = stringResource(R.string.txt_timer), isBack = true, onClickBack = onDismiss))
        Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(stringResource(R.string.txt_rest_time_title), style = titleTextStyle())
            Text("%02d:%02d".format(left / 60, left % 60), fontSize = 48.sp)
            Row {
                TextButton(onClick = { running = !running }, enabled = left > 0) {
                    Text(stringResource(if (running) R.string.btn_txt_pause else R.string.btn_txt_start))
                }
                TextButton(onClick = { running = false; left = total }) { Text(stringResource(R.string.btn_txt_reset)) }
            }
        }
    }
    BackHandler { onDismiss() }
}
