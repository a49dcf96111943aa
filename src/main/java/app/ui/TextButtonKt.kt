package app.ui

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.proyecto.sportclub.custom.R

/**
 * Botón de texto cuyos colores y habilitación dependen de su estado
 *
 * @param textButton texto dentro del botón
 * @param state estado del botón
 * @param modifier Modifier a usar
 * @param onClickButton una función lambda para ejecutar cuando se presiona el botón
 * @param containerColor color de fondo
 * @param contentColor color del texto
 */
@Composable
fun StatefulTextButton(
    textButton: String,
    state: EnabledState,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit,
    containerColor: Color,
    contentColor: Color
) {
    // Only ON and CANCELED set this to true, so an OFF button never fires onClickButton.
    var enabled = false

    var internalModifier = modifier
    // The caller's colors apply only in state ON; OFF and CANCELED replace them with fixed
    // resource colors.
    var internalColors = ButtonDefaults.textButtonColors(
        backgroundColor = containerColor,
        contentColor = contentColor
    )

    when (state) {
        // encendido
        EnabledState.ENABLED -> {
            enabled = true
        }
        // apagado
        EnabledState.DISABLED -> {
            enabled = false

            // OFF uses the corporate text color as background and gray text, ignoring
            // containerColor and contentColor.
            internalColors = ButtonDefaults.textButtonColors(
                backgroundColor = colorResource(
                    R.color.corporate_text_color // color de fondo para estado OFF
                ),
                contentColor = colorResource(R.color.text_gray_4) // color de texto para estado OFF
            )
        }
        // cancelado
        EnabledState.CANCEL -> {
            // CANCELED stays clickable, so onClickButton still runs, but with fixed cancel colors
            // instead of the caller's.
            enabled = true

            internalColors = ButtonDefaults.textButtonColors(
                backgroundColor = colorResource(
                    R.color.background_booking_button_cancel // color de fondo para estado CANCELED
                ),
                contentColor = colorResource(R.color.white) // color de texto para estado CANCELED
            )
        }
    }

    TextButton(
        onClick = onClickButton,
        modifier = internalModifier,
        enabled = enabled,
        colors = internalColors
    ) {
        Text(
            text = textButton
        )
    }
}
