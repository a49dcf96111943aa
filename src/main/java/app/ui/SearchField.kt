/*
 * Draws a full-width search field whose text is owned by the caller: each keystroke goes out
 * through onSearchTextChanged and is shown only once it comes back as searchText. The keyboard's
 * Done action hides the soft keyboard and clears focus. When searchBy has visible content, it is
 * shown as a caption under the field.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.resources.StringResources

@Composable
fun DrawSearchField(
    modifier: Modifier = Modifier,
    searchBy: String,
    searchText: String,
    textHint: String,
    onSearchTextChanged: (String) -> Unit,
    expanded: Boolean = false
) {
    // Typed as nullable, so the Done handler calls hide through a safe call and does nothing when
    // no controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current
    // clearFocus(true) forces focus away from the field, so Done ends editing even if the focused
    // element would otherwise keep focus.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier,
    ) {
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            value = searchText,
            onValueChange = onSearchTextChanged,
            placeholder = {
                Text(
                    text = textHint,
                    style = StringResources.hintTextStyle()
                )
            },
            trailingIcon = {
                Icon(Icons.Filled.Search, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus(true)
                }
            )
        )

        // A blank searchBy, whether empty or only whitespace, drops the caption together with its
        // padding, leaving no gap below the field.
        if (searchBy.isNotBlank()) {
            Text(
                text = searchBy,
                modifier = Modifier.padding(start = 24.dp, bottom = 16.dp),
                style = StringResources.labelTextStyle()
            )
        }
    }
}
