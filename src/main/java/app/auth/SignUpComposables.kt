/*
 * Reusable required label for the sign-up email field: the localized set-email text after "* ", in
 * the shared label style.
 */
package app.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.resources.StringResources
import com.proyecto.sportclub.custom.R

object SignUpComposables {
    val requiredSetEmailLabel: @Composable () -> Unit = {
        Text(
            text = "* " + StringResources.getString(R.string.txt_acciona_set_email),
            style = StringResources.labelTextStyle()
        )
    }
}
