/*
 * Shows Material alert dialogs whose header DialogHeader builds from a SimpleResultType, which
 * supplies the icon and the colour of every button label. There are three public forms: one
 * button, two or three stacked buttons, and a cancel/confirm pair. None of them hides itself; each
 * renders only while its flag is true, so the caller's listeners must clear that flag.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A message with the icon of its type and one button; shown while [showDialog] is true. Closing
 * it from outside calls [onDismissButtonListener], the button [onAcceptButtonListener].
 */
@Composable
fun MessageDialog(
    showDialog: Boolean,
    onDismissButtonListener: () -> Unit,
    title: String,
    type: SimpleResultType,
    titleSecondLine: String,
    subtitle: String,
    dismissButtonTitle: String,
    onAcceptButtonListener: () -> Unit,
) {
    // When showDialog turns false on a later recomposition, the AlertDialog leaves composition and
    // closes.
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = onDismissButtonListener,
        title = { DialogHeader(type, title, titleSecondLine) },
        text = { Text(subtitle) },
        confirmButton = {
            TextButton(onClick = onAcceptButtonListener) {
                // The button label takes the type's colour, so it matches the header icon's type.
                Text(dismissButtonTitle, color = colorResource(type.colorRes))
            }
        },
    )
}

/**
 * A message with the icon of its type and two or three choices, one button each, in the order
 * given; shown while [showDialog] is true.
 */
@Composable
fun MessageDialog(
    showDialog: Boolean,
    onDismissButtonListener: () -> Unit,
    title: String,
    type: SimpleResultType,
    titleSecondLine: String,
    subtitle: String,
    firstButtonTitle: String,
    onFirstButtonListener: () -> Unit,
    secondButtonTitle: String,
    onSecondButtonListener: () -> Unit,
    thirdButtonTitle: String? = null,
    onThirdButtonListener: () -> Unit = {},
) {
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = onDismissButtonListener,
        title = { DialogHeader(type, title, titleSecondLine) },
        text = { Text(subtitle) },
        confirmButton = {
            Column(horizontalAlignment = Alignment.End) {
                // Buttons stack vertically and end-aligned in argument order: first on top, then
                // second, then the optional third.
                TextButton(onClick = onFirstButtonListener) { Text(firstButtonTitle, color = colorResource(type.colorRes)) }
                TextButton(onClick = onSecondButtonListener) { Text(secondButtonTitle, color = colorResource(type.colorRes)) }
                // A null third title drops the third button, and then the default no-op
                // onThirdButtonListener is never used.
                if (thirdButtonTitle != null) {
                    TextButton(onClick = onThirdButtonListener) { Text(thirdButtonTitle, color = colorResource(type.colorRes)) }
                }
            }
        },
    )
}

/**
 * A result with the icon of its type and two choices; shown while [isOpen] is true. Closing it
 * from outside counts as the cancel choice.
 */
@Composable
fun ConfirmDialog(
    isOpen: Boolean,
    title: String,
    subtitle: String,
    description: String,
    labelConfirm: String,
    labelCancel: String,
    confirmType: SimpleResultType,
    onClose: () -> Unit,
    onSuccess: () -> Unit,
) {
    // Tapping outside or pressing back calls onClose, so it is handled the same as labelCancel.
    if (!isOpen) return
    AlertDialog(
        onDismissRequest = onClose,
        title = { DialogHeader(confirmType, title, subtitle) },
        text = { Text(description) },
        confirmButton = {
            Row {
                // A Row puts cancel first and confirm after it, and both labels use confirmType's
                // colour.
                TextButton(onClick = onClose) { Text(labelCancel, color = colorResource(confirmType.colorRes)) }
                TextButton(onClick = onSuccess) { Text(labelConfirm, color = colorResource(confirmType.colorRes)) }
            }
        },
    )
}

@Composable
private fun DialogHeader(type: SimpleResultType, title: String, secondLine: String) {
    // Centres the icon and text across the full width. The icon has no content description, so
    // screen readers skip it and read the title.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(type.iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
        Spacer(Modifier.height(8.dp))
        Text(title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        // The second line is always composed, so even an empty string keeps its 4 dp top padding.
        Text(secondLine, modifier = Modifier.padding(top = 4.dp))
    }
}
