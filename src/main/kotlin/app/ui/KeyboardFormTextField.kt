package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.bodyTextStyle

/** A form's free-text field with its own keyboard and keyboard action (the 2FA code form). */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        textStyle = bodyTextStyle(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
