/*
 * Draws the localized cancel label in the given color and the shared dialog button style; being a
 * RowScope extension, it composes only inside row content such as a TextButton's.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R

@Composable
internal fun RowScope.CancelButtonContent(color: Color) {
    Text(
        text = stringResource(id = R.string.btn_txt_cancel),
        color = color,
        style = dialogButtonTextStyle()
    )
}
