/*
 * Small stateless composables shared by the rewards lists: the toolbar, a loading spinner, bottom
 * spacers and the empty points-history text. Callers decide which of them to show.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R

/** The rewards list's toolbar with its back arrow. */
@Composable
fun backHeader(onBackClick: () -> Unit) {
    // The title comes from txt_rewards_label, and colorComponent is fixed to the white colour
    // resource.
    TopAppBarView(
        ToolbarConfig(
            titleText = stringResource(R.string.txt_rewards_label),
            isBack = true,
            onClickBack = onBackClick,
            colorComponent = colorResource(R.color.white)
        )
    )
}

/** The spinner that stands in a list while it loads. */
@Composable
fun loadingIndicator(color: Color) {
    // Full width with 48dp above, so the spinner sits centred horizontally near the top rather
    // than in the middle of the screen.
    Box(Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}

/** Room under a list's last row. */
@Composable
fun emptyFooter() {
    // A fixed 53dp, the same height as footerSpacer.
    Spacer(Modifier.height(53.dp))
}

/** What the points history shows when it has no movement. */
@Composable
fun emptyHistory() {
    // Centred text with 32dp padding on every side.
    Text(
        text = stringResource(R.string.txt_no_points_history),
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        textAlign = TextAlign.Center
    )
}

/** Room under the points history's last row. */
@Composable
fun footerSpacer() {
    Spacer(Modifier.height(53.dp))
}
