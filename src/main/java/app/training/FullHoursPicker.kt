/*
 * Composable that centres one formatted FullHours time on the available space and renders it in
 * timeTextStyle.
 */
package app.training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ad.timeTextStyle
import app.picker.FullHours
import app.picker.Time
import app.picker.formatFullHours

@Composable
fun showFullHoursPicker(modifier : Modifier = Modifier,time: Time = FullHours()) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cast requires the passed time to be a FullHours instance; any other Time subtype
        // throws ClassCastException during composition.
        Text(text = formatFullHours(time as FullHours), style = timeTextStyle())
    }
}
