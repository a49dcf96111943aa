/*
 * Clickable icon that inverts a caller-owned Boolean state on each tap. It shows Visibility while
 * the state is true and VisibilityOff while it is false. Because the caller holds the state, every
 * reader recomposes. No content description is given.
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
fun PasswordToggleContent(passwordVisible: MutableState<Boolean>) {
    Image(
        if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
        contentDescription = null,
        modifier = Modifier.clickable { passwordVisible.value = !passwordVisible.value }
    )
}
