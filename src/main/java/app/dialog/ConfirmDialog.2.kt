/*
 * Shows a full-screen confirmation dialog with a subtitle and title at the top, a tinted icon and
 * message in the middle, and two stacked buttons at the bottom. Nothing is drawn while visible is
 * false. The caller owns that state, and nothing here clears it. Back presses and outside taps are
 * ignored, so the only way out is whatever the two click callbacks do. The SimpleResultType
 * supplies the icon and a single accent colour, which tints the icon and colours both buttons.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.PrimaryButton
import com.proyecto.sportclub.custom.R
import typography.contentTextStyle
import typography.subtitleTextStyle
import typography.titleTextStyle
import widgets.SecondaryButton

@OptIn(ExperimentalComposeUiApi::class)
object ConfirmDialog {
    @JvmStatic
    @Composable
    fun show(
        visible: Boolean,
        subHeaderText: String,
        headerText: String,
        contentText: String,
        buttonText: String,
        buttonText2: String,
        type: SimpleResultType,
        onClickButton1: () -> Unit,
        onClickButton2: () -> Unit
    ) {
        if (visible) {
            // The empty onDismissRequest and both dismiss flags set to false keep the dialog up
            // until visible turns false. usePlatformDefaultWidth = false lifts the platform width
            // cap so that fillMaxSize below covers the whole window.
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false
                )
            ) {
                // Children stack top to bottom in the order declared, on a white background that
                // fills the dialog window.
                Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))) {
                    Text(
                        text = subHeaderText,
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp).padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = subtitleTextStyle()
                    )
                    Text(
                        text = headerText,
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp).padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        style = titleTextStyle()
                    )
                    // This spacer and the one after the icon block both take weight 1f, so the
                    // leftover height is split equally and the icon and message sit midway between
                    // the headers and the buttons.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it and the message text below carries the meaning.
                        Icon(
                            painter = painterResource(type.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(80.dp),
                            tint = colorResource(type.colorRes)
                        )
                        Text(
                            text = contentText,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                            textAlign = TextAlign.Center,
                            style = contentTextStyle()
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The primary action gets the type's accent colour and white as its first two
                    // arguments and calls onClickButton1. Its bottom margin is 16dp.
                    PrimaryButton(
                        colorResource(type.colorRes),
                        colorResource(R.color.white),
                        Modifier.fillMaxWidth().padding(bottom = 16.dp).padding(horizontal = 16.dp),
                        buttonText,
                        onClickButton1,
                        true
                    )
                    // The secondary action reuses the same accent colour and has a larger 24dp
                    // bottom margin, which separates the last button from the window edge.
                    SecondaryButton(
                        colorResource(type.colorRes),
                        Modifier.fillMaxWidth().padding(bottom = 24.dp).padding(horizontal = 16.dp),
                        buttonText2,
                        onClickButton2
                    )
                }
            }
        }
    }
}
