/*
 * Every edit is reported, valid or not; the field shows only the value the caller passes back, and
 * isError alone marks it as wrong.
 */
package app.workout.edit

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * A number field: [inputOptions] holds the decimals a value may have and the keyboard. Each edit
 * hands on (invalid, text): invalid when the text is not a number or has more decimals.
 */
@Composable
fun NumericTextField(
    value: String,
    labelRes: Int,
    isError: Boolean,
    inputOptions: Pair<Int, KeyboardType>,
    onValueChange: (Pair<Boolean, String?>) -> Unit,
) {
    // Decimals count what follows the first dot: "3.25" has 2 and "3" has 0. With a limit of 1,
    // "3.25" is invalid; empty text and "3,5" are invalid too, since they are not numbers.
    OutlinedTextField(
        value = value,
        onValueChange = { text ->
            val decimals = text.substringAfter('.', "").length
            onValueChange(Pair(text.toDoubleOrNull() == null || decimals > inputOptions.first, text))
        },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        label = { Text(stringResource(labelRes)) },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = inputOptions.second)
    )
}
