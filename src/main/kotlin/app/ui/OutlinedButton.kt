/*
 * Maps a three-way SelectionState onto the colours of a Material outlined button. Border,
 * background and label style are each chosen by their own when and then handed to the library
 * button, which turns clicks off only in DISABLE. A progress indicator can sit before the label
 * while isVisible is true, and the label stays centred either way.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

/**
 * The plain form of the lowered OutlinedButton (src/main/java/app/ui/OutlinedButton.kt): an
 * outlined button whose border, background and label follow its state (SELECTED in labelColor,
 * UNSELECTED grey on white, DISABLE greyed and off), with an optional progress indicator before
 * its label.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    textButton: String,
    labelColor: Color,
    state: SelectionState,
    onClickButton: () -> Unit
) {
    val borderColor = when (state) {
        SelectionState.SELECTED -> labelColor
        SelectionState.UNSELECTED -> colorResource(R.color.gray_tint_icon)
        SelectionState.DISABLE -> colorResource(R.color.lightGrayButton)
    }
    // SELECTED takes labelColor at 30 % alpha, so an opaque label colour gives a pale fill of the
    // same hue. DISABLE falls into the else branch and gets grey.
    val backgroundColor = when (state) {
        SelectionState.SELECTED -> labelColor.copy(alpha = 0.3f)
        SelectionState.UNSELECTED -> colorResource(R.color.white)
        else -> colorResource(R.color.gray)
    }
    val textStyle = when (state) {
        SelectionState.SELECTED -> MaterialTheme.typography.button.copy(color = labelColor, fontWeight = FontWeight.Bold)
        SelectionState.UNSELECTED -> MaterialTheme.typography.button
        SelectionState.DISABLE -> MaterialTheme.typography.button.copy(color = colorResource(R.color.lightGrayButton), fontWeight = FontWeight.Bold)
    }
    // Only DISABLE turns clicks off, so a SELECTED button still calls onClickButton; whether a
    // second tap unselects it is left to the caller.
    androidx.compose.material.OutlinedButton(
        onClick = onClickButton,
        modifier = modifier,
        enabled = state != SelectionState.DISABLE,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (isVisible) {
                CircularProgressIndicator(Modifier.size(18.dp), color = labelColor, strokeWidth = 2.dp)
            }
            // The label takes all the width left beside the 18 dp indicator. Its end padding of
            // the same 18 dp, present only while the indicator shows, keeps the centred text at
            // the button's middle rather than at the middle of the space that is left.
            Text(
                textButton,
                Modifier.weight(1f).padding(end = if (isVisible) 18.dp else 0.dp),
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}
