/*
 * Draws one full-width Material divider in the app's gray colour resource; it takes no parameters,
 * so every use looks the same.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/** The line under a service's details. */
@Composable
fun DividerDetail() {
    Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(com.proyecto.sportclub.custom.R.color.gray))
}
