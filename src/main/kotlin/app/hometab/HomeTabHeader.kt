/*
 * Two home-tab composables that never navigate themselves; every button hands a NavAction to the
 * caller's onAction. The header aligns its optional buttons to the end, with access before QR when
 * both show. The banner pairs an icon and an explanation with a call to action.
 */
package app.hometab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.NavAction
import com.proyecto.sportclub.custom.R
import theme.buttonTextStyle

/**
 * The top of the home tab in the club's colour: the QR reader (NavAction.OpenQr opens the QR screen)
 * when the club app has it, and the access button (NavAction.OpenCenterWeb, the access web) when the
 * member's centre gives access.
 */
@Composable
fun HomeTabHeader(
    showQrReader: Boolean,
    showAccess: Boolean,
    backgroundColor: Color,
    iconColor: Color,
    onAction: (NavAction) -> Unit
) {
    // The background comes before the padding, so the colour also fills the padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With both flags false, the row still draws as an 8dp coloured strip made of its vertical
        // padding.
        if (showAccess) {
            // The access label uses iconColor, so both header buttons share one tint.
            androidx.compose.material.TextButton(onClick = { onAction(NavAction.OpenCenterWeb) }) {
                Text(text = stringResource(R.string.txt_access), color = iconColor, style = buttonTextStyle())
            }
        }
        if (showQrReader) {
            IconButton(onClick = { onAction(NavAction.OpenQr) }) {
                // With a null contentDescription, accessibility services do not announce the QR
                // icon.
                Icon(painter = painterResource(R.drawable.ic_qr), contentDescription = null, tint = iconColor)
            }
        }
    }
}

/**
 * Invites the member to set up face recognition (NavAction.OpenFaceRecognition opens it).
 */
@Composable
fun FaceRecognitionBanner(
    backgroundColor: Color,
    textColor: Color,
    onAction: (NavAction) -> Unit
) {
    // The order of padding, background and padding gives 16dp of margin outside the coloured area
    // and 12dp of inset inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(backgroundColor)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(R.drawable.ic_face_recognition), contentDescription = null, tint = textColor)
        // weight(1f) gives the text the width that the icon and button leave, so long text wraps
        // instead of pushing the button out.
        Text(
            text = stringResource(R.string.txt_facial_recognition_explain),
            color = textColor,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        )
        androidx.compose.material.TextButton(onClick = { onAction(NavAction.OpenFaceRecognition) }) {
            Text(text = stringResource(R.string.btn_txt_config_now), color = textColor, style = buttonTextStyle())
        }
    }
}
