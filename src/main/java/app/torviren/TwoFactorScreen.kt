/*
 * Builds the two-factor intro screen as a Scaffold with three parts: an app bar for leaving, a
 * scrolling body that explains the feature, and a bottom button that starts the steps. It keeps
 * only one piece of local state, the remembered flag that the start button reads. It performs no
 * navigation itself: leaving goes through onBackPressed and moving on goes through
 * onNavToInstrucctions, each run when its control is tapped. The two colour parameters are passed
 * to the button and the icon, and all text comes from string resources.
 */
package app.torviren

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import com.proyecto.sportclub.custom.R
import theme.bodyTextStyle
import theme.subtitleTextStyle
import theme.titleTextStyle

/**
 * The intro of the 2FA set-up: what it is, and a start button that leads to the instructions.
 */
@Composable
fun TwoFactorScreen(
    isClose: Boolean = false,
    textColorEnable: Color,
    textColorDisable: Color,
    onBackPressed: () -> Unit,
    onNavToInstrucctions: () -> Unit,
) {
    // The flag is remembered, so its value survives recomposition. It starts as true and is the
    // only input to the start button's enabled state.
    val enabled = remember { mutableStateOf(true) }

    // The content lambda pads by paddingValues first, so the body sits between the app bar and the
    // bottom button and does not draw under them. The vertical scroll after it lets long text move
    // within that space.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        // isClose picks between the two navigation modes of the app bar. Both modes are wired to
        // onBackPressed.
        topBar = {
            TopAppBarView(
                ToolbarConfig(
                    isBack = !isClose,
                    onClickBack = onBackPressed,
                    isClose = isClose,
                    onClickClose = onBackPressed,
                    colorComponent = Color.White
                )
            )
        },
        bottomBar = {
            PrimaryButton(
                backgroundColor = textColorEnable,
                contentColor = textColorDisable,
                modifier = Modifier
                    .background(colorResource(R.color.gray_2_old), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 27.dp),
                text = stringResource(R.string.btn_txt_start),
                onClick = onNavToInstrucctions,
                enabled = enabled.value
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState())
        ) {
            // The inner column adds a 16dp margin around the icon and the three texts, inside the
            // scrolling area.
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Center) {
                // The content description is null, so the icon is treated as decorative and
                // carries no accessible label. It shares the textColorEnable tint with the button
                // background.
                Icon(
                    painter = painterResource(R.drawable.ic_auth_2fa),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    tint = textColorEnable
                )
                // The title has 24dp of top padding to separate it from the icon; the two texts
                // below it use only 8dp.
                Text(
                    text = stringResource(R.string.txt_2fa_conf_title),
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp, end = 8.dp),
                    textAlign = TextAlign.Center,
                    style = titleTextStyle()
                )
                // The description is centred like the title but uses the body style.
                Text(
                    text = stringResource(R.string.txt_2fa_conf_des),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle()
                )
                // The steps hint closes the body and uses the subtitle style, with the same 8dp
                // spacing as the description.
                Text(
                    text = stringResource(R.string.txt_2fa_steps_info),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = subtitleTextStyle()
                )
            }
        }
    }
}
