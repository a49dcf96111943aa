/*
 * Shows a time-limited QR code with a countdown and lets the user ask for a new one once the
 * countdown ends. EvleRixViewModel owns the state. Its timeLeft, in seconds, drives the countdown
 * text, whether the update button is enabled and how opaque the image is. A loading flag shows a
 * full-screen cover, and showError raises a toast. On resume the screen refreshes the state and
 * starts a timer, and on pause it cancels the view model's timer and clears the reference. The
 * update button calls the same startTimer as resume does.
 */
package app.qr

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import org.koin.androidx.compose.koinViewModel
import theme.labelTextStyle
import theme.valueTextStyle
import app.evlerix.EvleRixViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showQrUpdate(
    closeActivity: () -> Unit, viewModel: EvleRixViewModel = koinViewModel(),
) {

    // Both button colors come from the view model's theme. buttonColor is reused for the loading
    // spinner, so the two stay matched.
    val buttonColor = viewModel.theme.colors.backgroundColor()
    val buttonTextColor = viewModel.theme.colors.contentColor()
    val state = viewModel.uiState.collectAsState()
    // The context is captured during composition because the toast further down needs one.
    val context = LocalContext.current

    // The Scaffold puts the toolbar on top and the update button at the bottom. The paddingValues
    // passed to the content keep the centred column clear of both.
    Scaffold(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.white)),
        topBar = {
            TopAppBarView(
                config = ToolbarConfig(
                    titleText = stringResource(id = R.string.txt_my_qr),
                    isBack = true,
                    onClickBack = closeActivity,
                    backgroundColor = colorResource(id = R.color.white)
                )
            )
        },
        bottomBar = {
            // The update button is only enabled once the current QR has expired
            PrimaryButton(
                backgroundColor = buttonColor,
                contentColor = buttonTextColor,
                modifier = Modifier.padding(16.dp),
                text = stringResource(id = R.string.btn_txt_update_qr),
                onClick = { viewModel.startTimer() },
                enabled = state.value.timeLeft <= 0L
            )
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).background(colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A negative timeLeft hides the countdown row entirely. Zero still shows it, as 00'
            // 00''.
            if (state.value.timeLeft >= 0L) {
                // For example, a timeLeft of 125 gives 2 minutes and 5 seconds, which is shown as
                // "02' 05''".
                val minutes = state.value.timeLeft / 60
                // Minutes are not capped, so 6000 seconds gives 100 minutes, which prints as "100'
                // 00''" without padding.
                val seconds = state.value.timeLeft % 60

                // The label and the value sit side by side, centred vertically, with an 8 dp gap
                // between them.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.txt_time_left_label), style = labelTextStyle())
                    Spacer(modifier = Modifier.width(8.dp))
                    // Minutes and seconds, each padded to two digits
                    Text(
                        text = String.format(
                            "%s' %s''",
                            if (minutes >= 10L) minutes.toString() else "0$minutes",
                            if (seconds >= 10L) seconds.toString() else "0$seconds"
                        ),
                        style = valueTextStyle()
                    )
                }
            }

            // The image is drawn at full opacity only while timeLeft is above zero. At zero or
            // below it is dimmed to 0.2 alpha, in step with the update button becoming enabled.
            state.value.qr
                ?.let { qr ->
                    Image(
                        bitmap = qr,
                        contentDescription = null,
                        modifier = Modifier.size(300.dp).aspectRatio(1f)
                            .alpha(if (state.value.timeLeft > 0L) 1.0f else 0.2f)
                    )
                }
        }
    }

    // This box is emitted after the Scaffold, so it covers the whole screen while loading.
    if (state.value.loading) {
        // The white background hides the Scaffold underneath, so only the spinner is visible while
        // loading.
        Box(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.white))) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = buttonColor)
        }
    }

    // The toast is raised directly from composition, so it would show again on each recomposition
    // while showError stays true. updateUiState() is called straight after it.
    if (state.value.showError) {
        // Every error shows the same generic message. The toast takes the resource id, so the text
        // is resolved by the platform.
        Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        viewModel.updateUiState()
    }

    // Resume and pause are paired so that a countdown only runs while the screen is visible.
    LifeCycleEventListener {
        // Only resume and pause do anything here, and every other event maps to Unit.
        when (it) {
            Lifecycle.Event.ON_RESUME -> {
                // The state update runs before startTimer on every resume, so returning to the
                // screen restarts the countdown.
                viewModel.updateUiState(true)
                viewModel.startTimer()
            }

            // The timer is cancelled and cleared on pause. When no timer exists, nothing happens.
            Lifecycle.Event.ON_PAUSE -> viewModel.timer?.let {
                // The timer is cancelled before the reference is dropped, so it is stopped and not
                // just left running unreferenced.
                it.cancel()
                // Once the field is null, a second pause finds no timer and does nothing.
                viewModel.timer = null
            }

            else -> Unit
        }
    }
}
