package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.buttons.TertiaryActionButton
import app.components.PrimaryActionButton
import app.widgets.SecondaryActionButton
import com.proyecto.sportclub.custom.R

/**
 * The contents of a "simple result" alert dialog, body only (excluding the title).
 *
 * @param type The additional visual type (or context) of the alert dialog.
 * @param mainButtonLabel The label of the main action (button).
 * @param mainButtonAction The action when the main action (button) is clicked.
 * @param positiveButtonLabel The optional label to show for the positive action (button).
 * @param positiveButtonAction The optional action when the positive action (button) is clicked.
 * @param secondaryButtonLabel The optional label to show for the secondary action (button).
 * @param secondaryButtonAction The optional action when the secondary action (button) is clicked.
 */
@Composable
internal fun SimpleResultBody(
    type: SimpleResultType,
    mainButtonLabel: String,
    mainButtonAction: () -> Unit,
    positiveButtonLabel: String?,
    positiveButtonAction: (() -> Unit)?,
    secondaryButtonLabel: String?,
    secondaryButtonAction: (() -> Unit)?
) {
    // The white background is applied here so the body stays white regardless of what surface
    // hosts it.
    Column(modifier = Modifier.background(colorResource(R.color.white))) {
        Spacer(Modifier.height(24.dp))
        // The main button is always shown and always enabled; its fill comes from the type color,
        // so an ERROR result gets the error-colored button.
        PrimaryActionButton(
            text = mainButtonLabel,
            onClick = mainButtonAction,
            backgroundColor = colorResource(type.colorRes),
            textColor = colorResource(R.color.white),
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = true
        )
        Spacer(Modifier.height(24.dp))

        // The positive button is drawn only when both label and action are non-null; a label
        // without an action, or the reverse, shows nothing.
        if (positiveButtonLabel != null && positiveButtonAction != null) {
            SecondaryActionButton(
                text = positiveButtonLabel,
                onClick = positiveButtonAction,
                color = colorResource(type.colorRes),
                modifier = Modifier.padding(horizontal = 16.dp),
                enabled = true
            )

            // This 16dp gap belongs to the positive button, so it disappears along with it.
            Spacer(Modifier.height(16.dp))
        }

        // The secondary button has the same rule: both label and action must be non-null,
        // otherwise it and its 24dp gap are skipped.
        if (secondaryButtonLabel != null && secondaryButtonAction != null) {
            TertiaryActionButton(
                text = secondaryButtonLabel,
                onClick = secondaryButtonAction,
                color = colorResource(type.colorRes),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                enabled = true
            )

            Spacer(Modifier.height(24.dp))
        }

        // With no optional buttons the body ends with 24dp plus 34dp below the main button.
        Spacer(Modifier.height(34.dp))
    }
}
