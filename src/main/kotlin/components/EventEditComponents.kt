/*
 * A single-line outlined field that hands its label, icon and keyboard settings straight to
 * OutlinedTextField, and a top bar drawn from a TopBarUi value. Neither keeps state; the caller
 * owns the text and the back action.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import theme.itemTextStyle

/**
 * The outlined text field of the program event's edit form (app.workout.edit.EditDetailsScreen).
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // singleLine is fixed to true, so the field never takes a line break; the keyboard's action
    // key reaches the caller only through keyboardActions.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        label = label,
        trailingIcon = trailingIcon,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/** What a screen's top bar shows: a title and, when asked, a back button. */
data class TopBarUi(
    val title: String,
    val showBackButton: Boolean = false,
    val onBackClick: () -> Unit = {},
    val backgroundColor: Color = Color.White
)

/** A bar with the back button at its start and the title beside it; elevation is unused. */
@Composable
fun TopBar(state: TopBarUi, elevation: Int) {
    // Overloads the TopBar that takes a TopBarConfig in the same package; the argument's type
    // picks which one a call draws. background comes before padding, so the colour also fills the
    // 4 dp margin.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).background(state.backgroundColor).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.showBackButton) {
            IconButton(onClick = state.onBackClick) {
                // A close icon with no tint argument, so it uses the surrounding content colour.
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.txt_close))
            }
        }
        // The title is always drawn, and its 12 dp padding keeps it off the edge when no back
        // button precedes it.
        Text(state.title, style = itemTextStyle(), modifier = Modifier.padding(horizontal = 12.dp))
    }
}

/** A thin line under a screen's top bar. */
@Composable
fun SectionDivider() = HorizontalDivider()
