/*
 * Shows a single image resource inside a row that takes the caller's modifier, so the caller
 * controls its size and placement.
 */
package app.galvetia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun ResourceIcon(
    modifier: Modifier = Modifier,
    resId: Int
) {
    // The image is centred horizontally in the row and pinned to its top edge when the row is
    // larger than the image.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = ""
        )
    }
}
