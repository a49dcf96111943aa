/*
 * Wraps the Material OutlinedTextField in two form fields that share a Roboto text style sized
 * from a dimension resource and take their colors from app resources. In both, the border and
 * label turn red when isError is true. FormTextField accepts a nullable value plus composable
 * label and placeholder slots, while FormTextFieldWithLabel takes a required string and builds its
 * label Text from an optional string. Neither keeps the text itself: the caller stores it and must
 * pass each new string from onValueChange back in, or typing shows no change.
 */
package app.ui

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import com.proyecto.sportclub.custom.R
import ui.fonts.FontFamilies
import textstyles.errorLabelBaseStyle
import textstyles.labelBaseStyle

/**
 * Passes its parameters through to OutlinedTextField, deciding only the text style and the colors
 * here.
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: String?,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isError: Boolean = false,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None
) {

    // The dimension's number is reused as sp, so a 16 dp resource gives 16 sp text that also
    // scales with the user's font size setting.
    val textStyle = TextStyle(
        fontFamily = FontFamilies.robotoRegular,
        fontSize = dimensionResource(R.dimen.text_edittext_size).value.sp
    )

    // Focused and unfocused borders use the same pair of colors, so focus leaves the border
    // unchanged and only isError switches it to status_red.
    val unfocusedBorderColor = if (isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2)

    val focusedBorderColor = if (isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2)

    // The background is white, under the gray text, label and border; it does not follow isError.
    val backgroundColor = colorResource(R.color.white)

    // This color is also given as disabledTextColor, so text in a disabled field keeps the same
    // color.
    val textSelectionLight = colorResource(R.color.text_gray_1)

    val labelColor = if (isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2)

    val focusedLabelColor =  if (isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2)

    // Colors not named here, such as the cursor color, keep the Material defaults.
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = textSelectionLight,
        disabledTextColor = textSelectionLight,
        unfocusedBorderColor = unfocusedBorderColor,
        focusedBorderColor = focusedBorderColor,
        backgroundColor = backgroundColor,
        unfocusedLabelColor = labelColor,
        focusedLabelColor = focusedLabelColor
    )

    // A null value shows an empty field, and the first edit then reaches onValueChange as a
    // non-null string.
    OutlinedTextField(
        value = value ?: "",
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = textFieldColors
    )

}

/**
 * Works like FormTextField but takes a non-null text and a plain string label, has no placeholder
 * slot, and leaves disabledTextColor at its default.
 */
@Composable
fun FormTextFieldWithLabel(
    modifier: Modifier = Modifier,
    text: String,
    readOnly : Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isError: Boolean = false,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    label: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None
) {

    val textStyle = TextStyle(
        fontFamily = FontFamilies.robotoRegular,
        fontSize = dimensionResource(R.dimen.text_edittext_size).value.sp
    )

    // A null label gives a null slot, so the field draws no label at all.
    val labelComposable: (@Composable () -> Unit)? = label?.let {
        @Composable {
            // On error the label uses errorLabelBaseStyle recolored to text_red, otherwise
            // labelBaseStyle.
            val style = if (isError) errorLabelBaseStyle.copy(color = colorResource(R.color.text_red)) else labelBaseStyle
            Text(text = it, style = style)
        }
    }

    val unfocusedBorderColor = if (isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2)

    val focusedBorderColor = if (isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2)

    // The container background uses text_gray_2, the same resource as the normal border and label.
    val backgroundColor = colorResource(R.color.text_gray_2)

    val textSelectionLight = colorResource(R.color.text_gray_1)

    val labelColor = if (isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2)

    val focusedLabelColor = if (isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2)

    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = textSelectionLight,
        unfocusedBorderColor = unfocusedBorderColor,
        focusedBorderColor = focusedBorderColor,
        backgroundColor = backgroundColor,
        unfocusedLabelColor = labelColor,
        focusedLabelColor = focusedLabelColor
    )

    // When singleLine is true the field stays on one line whatever maxLines says; maxLines only
    // matters when singleLine is false.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = labelComposable,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = textFieldColors
    )

}
