/*
 * Reusable label slot showing the localized email text prefixed by "*" with no space, in the
 * shared label style.
 */
package app.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.resources.StringResources
import com.proyecto.sportclub.custom.R

object EmailFieldComposables {
    val emailLabel: @Composable () -> Unit = {
        Text(
            text = "*" + StringResources.getString(R.string.txt_email),
            style = StringResources.labelTextStyle()
        )
    }
}
