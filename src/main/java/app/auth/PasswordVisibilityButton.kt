/*
 * Behaves like PasswordToggleContent. It reads the caller's state to pick Visibility (true) or
 * VisibilityOff (false), and each click inverts it, recomposing this button and any other reader.
 * The icon has no content description.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun PasswordVisibilityButton(visibleState: MutableState<Boolean>) {
    val icon = if (visibleState.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
    Image(
        icon,
        contentDescription = null,
        modifier = Modifier.clickable { visibleState.value = !visibleState.value }
    )
}
