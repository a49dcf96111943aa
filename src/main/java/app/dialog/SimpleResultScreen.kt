/*
 * Lays out a full-screen result view as a vertical stack: a centered header, the type's icon
 * tinted in the type's color, then a centered message. The caller's padding values are applied
 * before the white background, so the padded margin stays unpainted. SimpleResultType supplies
 * both the drawable and the tint, so one value sets the whole look.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.headerTextStyle
import theme.messageTextStyle
import com.proyecto.sportclub.custom.R

/**
 * The contents of a "simple result" screen: header, type icon and message.
 *
 * @param headerText The header text of the screen.
 * @param message The message of the screen.
 * @param imageTint The type whose icon and color are shown.
 */

@Composable
fun SimpleResultScreen(
    paddingValues: PaddingValues,
    headerText: String,
    message: String,
    imageTint: SimpleResultType
) {
    // Modifier order matters: padding comes before background and fillMaxSize, so both the white
    // fill and the size apply only to the space inside the insets.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(colorResource(R.color.white))
            .fillMaxSize()
    ) {
        Text(
            text = headerText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = headerTextStyle()
        )
        // The icon sits in a full-width Box so Alignment.Center can center it horizontally, and
        // the Box's 54dp top padding separates it from the header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 54.dp)
        ) {
            // With a null contentDescription, accessibility services skip the icon and read only
            // the two texts.
            Icon(
                painter = painterResource(imageTint.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center),
                tint = colorResource(imageTint.colorRes)
            )
        }
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = messageTextStyle()
        )
    }
}
