/*
 * Draws the Acciona login waiting state. A full-width box centres a loading indicator in the
 * corporate colour, and on top of it a 32 dp white circle that holds an 8 dp ring outlined in the
 * separator colour. AccionaLoginScreen composes AccionaLoginCard, and both take an optional
 * modifier that callers can chain further.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.LoadingIndicator
import com.proyecto.sportclub.custom.R

@Composable
fun AccionaLoginCard(modifier: Modifier = Modifier) {
    Box(
        modifier
            .size(32.dp)
            .background(
                color = colorResource(R.color.white),
                shape = CircleShape
            )
    ) {
        // inner circle border
        Box(
            Modifier
                .size(8.dp)
                .border(
                    width = 1.dp,
                    shape = CircleShape,
                    color = colorResource(R.color.separator_card)
                )
                .align(Alignment.Center)
        )
    }
}

@Composable
fun AccionaLoginScreen(modifier: Modifier = Modifier) {
    Box(
        modifier.fillMaxWidth()
    ) {
        LoadingIndicator(Modifier.align(Alignment.Center), colorResource(R.color.corporate_color))
        // Later children of a Box draw over earlier ones, so the card covers the middle of the
        // indicator because both share the centre alignment.
        AccionaLoginCard(Modifier.align(Alignment.Center))
    }

}
