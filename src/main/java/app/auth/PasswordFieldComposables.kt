/*
 * Required-field label slots for email and password. Each prefixes the localized text with "* "
 * and uses the shared label style. The email label differs from emailLabel only by that space.
 */
package app.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.resources.StringResources
import com.proyecto.sportclub.custom.R

object PasswordFieldComposables {
    val requiredEmailLabel: @Composable () -> Unit = {
        Text(
            text = "* " + StringResources.getString(R.string.txt_email),
            style = StringResources.labelTextStyle()
        )
    }
    val requiredPasswordLabel: @Composable () -> Unit = {
        Text(
            text = "* " + StringResources.getString(R.string.txt_login_password),
            style = StringResources.labelTextStyle()
        )
    }
}
