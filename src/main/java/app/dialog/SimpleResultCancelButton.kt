/*
 * Shows a cancel text button with a localized label in gray over the theme's button text style.
 */
package app.dialog

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import theme.buttonTextStyle as cancelButtonTextStyle
import com.proyecto.sportclub.custom.R

@Composable
internal fun SimpleResultCancelButton() {
    TextButton(onClick = {}) {
        // cancelButtonTextStyle is an import alias of theme.buttonTextStyle, and the explicit
        // color argument takes precedence over any color that style sets.
        Text(
            text = stringResource(R.string.btn_txt_cancel),
            color = colorResource(R.color.text_gray_2),
            style = cancelButtonTextStyle()
        )
    }
}
