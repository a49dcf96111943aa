package app.ui

import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The form's single-line text field as the recover-access screen calls it: the typed value, its
 * change callback, a supporting line under the field and the error state that turns it red.
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    inputValue: String,
    onTextChanged: (String) -> Unit,
    supportingText: @Composable () -> Unit = {},
    errorState: Boolean = false,
) {
    OutlinedTextField(
        value = inputValue,
        onValueChange = onTextChanged,
        modifier = modifier,
        singleLine = true,
        isError = errorState,
    )
    supportingText()
}
