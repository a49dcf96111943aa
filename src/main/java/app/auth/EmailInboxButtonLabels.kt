/*
 * Holds a composable RowScope lambda that renders the btn_txt_open_to_email_inbox string in the
 * text_red color with the shared button text style, for use as button content.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R
import ad.StringResources

object EmailInboxButtonLabels {
    val emailInboxButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResources.stringResource(R.string.btn_txt_open_to_email_inbox),
            color = colorResource(R.color.text_red),
            style = StringResources.buttonTextStyle()
        )
    }
}
