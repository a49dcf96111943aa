package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.bodyTextStyle
import theme.labelTextStyle
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

/** A form's free-text field, showing [value] and reporting each edit. */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: String?,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit,
    placeholder: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
) {
    OutlinedTextField(
        value = value ?: "",
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        singleLine = singleLine,
        textStyle = bodyTextStyle(),
        label = label,
        readOnly = readOnly,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/** A search box with an optional title above it and a hint inside it. */
object SearchField {

    @Composable
    fun DrawSearchField(
        modifier: Modifier = Modifier,
        title: String,
        value: String,
        hint: String,
        onValueChanged: (String) -> Unit
    ) {
        Column(modifier = modifier) {
            if (title.isNotEmpty()) Text(text = title, style = labelTextStyle())
            OutlinedTextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = { Text(text = hint, style = labelTextStyle()) },
                textStyle = bodyTextStyle()
            )
        }
    }
}
