/*
 * Shows modal Material alert dialogs with one, two or three actions. Each composable draws nothing
 * unless `show` is true, so the caller owns visibility and must set it back to false from a button
 * callback. Every dialog passes an empty `onDismissRequest`, so back presses and outside taps do
 * not close it. All buttons go in the `confirmButton` slot and `dismissButton` is always null.
 */
package app.centers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import theme.buttonTextStyle
import theme.messageTextStyle
import theme.titleStyle

/**
 * Two-action dialog whose Cancel and Confirm labels both use `textColor`; the buttons take no
 * default text and no default callbacks.
 */
@Composable
fun ConfirmDialog(
    show: Boolean = false,
    title: String,
    infoMsg: String,
    textBtnConfirm: String,
    textColor: Color,
    onClickBtnConfirm: () -> Unit,
    textBtnCancel: String,
    onClickBtnCancel: () -> Unit
) {

    if (show) {
        // The empty dismiss handler means only `onClickBtnCancel` or `onClickBtnConfirm` can lead
        // the caller to hide this dialog.
        AlertDialog(onDismissRequest = {},
            confirmButton = {
                Row {
                    // Cancel is declared first in the Row, so it sits to the left of Confirm.
                    TextButton(onClick = onClickBtnCancel) {
                        Text(text = textBtnCancel, color = textColor)
                    }
                    TextButton(onClick = onClickBtnConfirm) {
                        Text(text = textBtnConfirm, color = textColor)
                    }
                }
            },
            dismissButton = null,
            title = {
                Text(text = title, style = titleStyle())
            },
            text = {
                Text(text = infoMsg, style = messageTextStyle())
            }

        )
    }
}


/**
 * Three-action dialog that stacks the buttons vertically, with the two option buttons above Cancel
 * and a padding of 8dp at the end and bottom.
 */
@Composable
fun TwoButtonDialog(
    show: Boolean = false,
    title: String,
    infoMsg: String,
    textBtnOne: String,
    textBtnTwo: String,
    textColor: Color,
    onClickBtnOne: () -> Unit,
    onClickBtnTwo: () -> Unit,
    textBtnCancel: String,
    onClickBtnCancel: () -> Unit,

) {
    if (show) {
        AlertDialog(
            onDismissRequest = {},
            title = {
                Text(text = title, style = titleStyle())
            },
            text = {
                Text(text = infoMsg, style = messageTextStyle())
            },
            confirmButton = {
                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                ) {
                    // Both option buttons use the bold form of `buttonTextStyle()`, so they stand
                    // out from Cancel.
                    TextButton(onClick = onClickBtnOne) {
                        Text(
                            text = textBtnOne,
                            color = textColor,
                            style = buttonTextStyle().copy(fontWeight = FontWeight.Bold)
                        )
                    }
                    TextButton(onClick = onClickBtnTwo) {
                        Text(
                            text = textBtnTwo,
                            color = textColor,
                            style = buttonTextStyle().copy(fontWeight = FontWeight.Bold)
                        )
                    }
                    // Cancel gets neither `textColor` nor a style, so it keeps the TextButton's
                    // default look.
                    TextButton(onClick = onClickBtnCancel) {
                        Text(text = textBtnCancel)
                    }
                }
            },
            dismissButton = null
        )

    }
}


/**
 * One-button notice dialog; only `title` is optional here.
 */
@Composable
fun SingleButtonDialog(
    show: Boolean = false,
    title: String? = null,
    infoMsg: String,
    textButton: String,
    textColor: Color,
    onClickButton: () -> Unit,

) {
    if (show) {
        // When `title` is null, a null slot is passed instead of an empty Text, so the dialog has
        // no title area at all.
        AlertDialog(
            onDismissRequest = {},
            title = if (title != null) {
                {
                   Text(text = title, style = titleStyle())
                }
            } else null
            ,
            text = {
                Text(text = infoMsg, style = messageTextStyle())
            },
            confirmButton = {

                TextButton(onClick = onClickButton) {
                    Text(
                        text = textButton,
                        color = textColor,
                        style = buttonTextStyle().copy(fontWeight = FontWeight.Bold)
                    )
                }

            },
            dismissButton = null
        )

    }
}
