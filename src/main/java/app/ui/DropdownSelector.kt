/*
 * Shows a read-only text field that opens a menu of string options and reports the chosen option's
 * index to the caller. One remembered expanded flag is shared by everything here: taps on the Box
 * or the arrow icon flip it, the menu's visibility and the arrow's rotation read it, and
 * dismissing or choosing an item clears it. The field reports its measured pixel size after
 * layout, which is converted to dp so the menu opens exactly as wide as the field. The shown text
 * is kept locally and updated on each choice, separately from the index handed to onSelect.
 */
package app.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.toSize
import androidx.compose.runtime.MutableState
import graphics.DrawableResources

@Composable
fun DrawDropdownSelector(
    modifier: Modifier = Modifier,
    selectedOption: Int?,
    label: Int,
    options: List<String>,
    enabled: Boolean = false,
    onSelect: (Int) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // The selected text is worked out only on the first composition, and selectedOption must be
    // inside options or the lookup throws. Null starts the field empty.
    val selectedText = remember { mutableStateOf(selectedOption?.let { options[it] } ?: "") }
    // Holds the field's size in pixels from its latest layout pass; it is zero until the field has
    // been laid out once, which would give the menu zero width.
    val sizeState = remember { mutableStateOf(Size.Zero) }
    // Animates the arrow between 0 and 180 degrees over 400 ms each time the flag flips, so the
    // icon turns half round while the menu is open and back when it closes.
    val rotation by animateFloatAsState(
        targetValue = if (expanded.isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing)
    )
    // The Box's own clickable is what toggles the menu for taps anywhere on the field, including a
    // second tap that closes it.
    Box(
        modifier = modifier
            .clickable { expanded.value = !expanded.isExpanded },
        contentAlignment = Alignment.TopStart
    ) {
        // onValueChange does nothing, so the value changes only through a menu choice. The field
        // takes no taps of its own (a disabled clickable would swallow them), so they reach the Box.
        FormTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates -> sizeState.value = coordinates.size.toSize() },
            value = selectedText.value,
            onValueChange = { },
            placeholder = { Text(text = stringResource(label)) },
            enabled = enabled,
            trailingIcon = {
                val applyRotation = Modifier.clickable { expanded.value = !expanded.isExpanded }.rotate(rotation)
                Icon(
                    DrawableResources.dropdownArrow(),
                    contentDescription = "",
                    modifier = applyRotation
                )
            },
        )
        // Tapping outside the menu or pressing back goes through onDismissRequest, which only
        // clears the flag and leaves the selection unchanged.
        DropdownMenu(
            expanded = expanded.isExpanded,
            modifier = Modifier.width(
                LocalDensity.current.run { sizeState.value.width.toDp() }
            ),
            onDismissRequest = {
                expanded.value = false
            }
        ) {
            // Each item passes its position in options to onSelect, not its text, so callers must
            // index into the same list to map the choice back.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    onClick = {
                        onSelect(index)
                        selectedText.value = option
                        expanded.value = false
                    }
                ) {
                    Text(text = option)
                }
            }
        }
    }
}

/**
 * Reads the state's current value; because the read happens during composition, the caller
 * recomposes whenever the flag changes.
 */
private val MutableState<Boolean>.isExpanded: Boolean
    get() = this.value
