/*
 * Draws a TimeValue as one line of text centred in all the space it is given.
 */
package app.training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.picker.TimeValue
import theme.timerValueTextStyle

/** The chronometer's elapsed time, centred. */
@Composable
fun ChronometerView(time: TimeValue) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is time.toString(), so TimeValue decides the format shown.
        Text(text = time.toString(), style = timerValueTextStyle())
    }
}
