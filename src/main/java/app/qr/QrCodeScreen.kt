/*
 * Draws a QR screen with a toolbar that has a back action, and a full-size area below it. That
 * area shows either a loading indicator or the QR bitmap held by the injected view model. The view
 * model owns the state. The screen only reads it through getState and asks for a new code through
 * requestQrDynamic on each resume, so what appears depends entirely on what the view model
 * publishes.
 */
package app.qr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.proyecto.sportclub.custom.R
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import app.ui.LoadingIndicator
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import org.koin.androidx.compose.koinViewModel
import app.evlerix.QrDynamicViewModelBase

@Composable
fun showQrCode(closeActivity: () -> Unit, viewModel: QrDynamicViewModelBase = koinViewModel()) {

    // Collected as state so the screen recomposes whenever the view model emits a new loading flag
    // or QR image.
    val state = viewModel.getState().collectAsState()
    // The loader takes the background color of the view model's colors, so it follows the view
    // model's theme rather than a fixed resource.
    val loaderColor = viewModel.colors.backgroundColor()

    Column(modifier = Modifier.fillMaxSize()) {

        // The back arrow calls closeActivity directly, so leaving the screen is left to the
        // caller.
        TopAppBarView(
            config = ToolbarConfig(
                titleText = stringResource(id = R.string.txt_my_qr),
                isBack = true,
                onClickBack = closeActivity,
                backgroundColor = Color.White
            )
        )

        // The box fills the height left under the toolbar. The QR inside it is padded by 16 dp,
        // and aspectRatio(1f) keeps it square.
        Box(modifier = Modifier.fillMaxSize()) {

            // While loading, only the indicator is shown. Once loading ends, a null QR leaves the
            // box empty rather than showing an error.
            when (state.value.loading) {

                true -> {
                    // The indicator is centred in the box and takes the place of the image for as
                    // long as loading is true.
                    LoadingIndicator(modifier = Modifier.align(Alignment.Center), color = loaderColor)
                }

                else -> state.value.qr
                    ?.let { qr ->
                        Image(
                            bitmap = qr,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().padding(16.dp).aspectRatio(1f)
                        )
                    }
            }
        }
    }

    // A new dynamic QR is requested on every resume, not just the first composition, so returning
    // to the screen always fetches a fresh code.
    LifeCycleEventListener {
        // Every other lifecycle event passes through without any effect.
        if (it == Lifecycle.Event.ON_RESUME)
            viewModel.requestQrDynamic()
    }
}
