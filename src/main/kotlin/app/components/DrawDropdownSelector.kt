package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A read-only field that opens the list of [options]; [onSelect] gets the index chosen. */
@Composable
fun DrawDropdownSelector(
    modifier: Modifier = Modifier,
    selectedOption: String?,
    label: Int,
    options: List<String>,
    onSelect: (Int) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(selectedOption.orEmpty()) }
    Box(modifier) {
        OutlinedTextField(
            value = selected.value,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            label = { Text(stringResource(label)) },
            modifier = Modifier.clickable { expanded.value = true }
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    selected.value = option
                    expanded.value = false
                    onSelect(index)
                }) { Text(option) }
            }
        }
    }
}
