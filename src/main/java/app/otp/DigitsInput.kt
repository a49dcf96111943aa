/*
 * Draws one underlined single-character field for each entry in digits, laid out in a row. The
 * caller owns both the text and the focus. Edits come back through onUpdateDigits, a six-digit
 * paste through onUptateAllDigits, and focus moves are requested through focusToNextTextField. The
 * composable stores nothing itself, so a field only changes when the caller passes an updated
 * digits list back in.
 */
package app.otp

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.bodyTextStyle

/**
 * focusRequesters must have at least as many entries as digits, because each field reads
 * focusRequesters[index]. A shorter list throws during composition.
 */
@Composable
fun DigitsInput(
    modifier: Modifier = Modifier,
    digits: List<String>,
    onUpdateDigits: (index: Int, value: String) -> Unit,
    onUptateAllDigits: (value: String) -> Unit,
    focusRequesters: List<FocusRequester>,
    focusToNextTextField: (index: Int) -> Unit
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        digits.forEachIndexed { index, digit ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                BasicTextField(
                    value = digit,
                    onValueChange = {
                        if (it.length == 6 && TextUtils.isDigitsOnly(it)) {
                            // A new value of exactly six characters, all of them digits, goes to
                            // the caller whole, for example a pasted code. No per-field update or
                            // focus request happens in that case.
                            onUptateAllDigits(it)
                        } else {
                            if (it.isEmpty() && index > 0) {
                                // Clearing any field except the first passes index - 2, the same
                                // offset the backspace handler uses, while forward moves pass
                                // index. For the field at index 3, this passes 1.
                                focusToNextTextField(index - 2)
                            } else if (it.isNotEmpty() && index < digits.size - 1) {
                                focusToNextTextField(index)
                            }
                            // Only the newest character is kept. Typing 7 into a field holding 4
                            // gives "47", and "7" is stored. The focus request above runs before
                            // this update.
                            val value = if (it.length > 1) it.last().toString() else it
                            onUpdateDigits(index, value)
                        }
                    },
                    modifier = Modifier.focusRequester(focusRequesters[index]).onPreviewKeyEvent {
                        // BasicTextField only calls onValueChange when the text changes, so a
                        // backspace on an already empty field is caught here instead.
                        if (it.key == Key.Backspace && digit.isEmpty()) {
                            if (index > 0) {
                                // Moves focus back to the previous field
                                focusToNextTextField(index - 2)
                            }
                        }
                        // Returning false leaves the key event unconsumed, so the text field still
                        // handles it.
                        false
                    }.width(40.dp).padding(4.dp),
                    textStyle = bodyTextStyle().copy(fontSize = 24.sp, textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = if (index == digits.size - 1) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        if (index < digits.size - 1) {
                            focusToNextTextField(index)
                        }
                    }),
                    maxLines = 1
                )
                Box(modifier = Modifier.width(32.dp).height(1.dp).background(Color.Black))
            }
            // Extra gap after every third digit, except after the last one
            if ((index + 1) % 3 == 0 && index + 1 != digits.size) {
                // With six fields, the only gap falls between the third and fourth.
                Spacer(modifier = Modifier.width(20.dp))
            }
        }
    }
}
