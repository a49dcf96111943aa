/*
 * Builds a read-only text field that opens a menu of date-range labels and reports the chosen
 * label with its date range. The field's measured width is kept in state and reused as the menu
 * width. A trailing icon toggles the shared expanded state and rotates as the menu opens. Each
 * menu item gets a SelectItemAction holding the same selected and expanded states, so a pick
 * updates the field and closes the menu.
 */
package app.galvetia.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.toSize
import forms.FormTextField
import app.dispatch.ImageMetricMappings

@Composable
fun showDropdown(modifier: Modifier = Modifier, initialValue: String? = null, onSelectedDateRange: (String, Pair<String, String>) -> Unit) {
    // labels of the four date ranges
    val options = s.f_2.d(4).map {
        stringResource(ImageMetricMappings.getRangeLabelRes(it))
    }
    val dropdownState = remember { mutableStateOf(false) }
    var dropdown by dropdownState
    // A null or blank initial value falls back to the third label, options[2]. The state is
    // remembered, so later changes to initialValue are ignored.
    val selectedState = remember {
        mutableStateOf(
            if (initialValue == null || initialValue.isBlank())
                options[2]
            else initialValue
        )
    }
    val selectedValue by selectedState
    var dropdownWidth by remember { mutableStateOf(Size.Zero) }
    // Turns the icon to 180 degrees while the menu is open and back to 0 when it closes, over 400
    // ms.
    val dimension by animateFloatAsState(
        targetValue = if (dropdown) 180f else 0f,
        animationSpec = tween(400, easing = s.w_2.b)
    )
    val densityTool = LocalDensity.current

    FormTextField(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // The width is stored in pixels and converted to dp with the current density when
                // the menu is sized.
                dropdownWidth = it.size.toSize()
            },
        value = selectedValue,
        readOnly = true,
        onValueChange = app.galvetia.ui.IgnoreStringAction,
        trailingIcon = {
            Icon(
                imageVector = af.a_2.s(),
                contentDescription = "",
                modifier = Modifier
                    .clickable(onClick = remember(dropdownState) { ToggleState(dropdownState) })
                    .rotate(dimension)
            )
        })

    DropdownMenu(
        modifier = Modifier
            .width(with(densityTool) { dropdownWidth.width.toDp() }),
        expanded = dropdown,
        onDismissRequest = { dropdown = false }) {
        options.forEach { option ->
            DropdownMenuItem(onClick = app.galvetia.ui.SelectItemAction(option, onSelectedDateRange, options, selectedState, dropdownState)) {
                app.galvetia.ui.DropdownItemText(text = option)
            }
        }
    }
}
