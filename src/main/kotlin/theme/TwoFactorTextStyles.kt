package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/*
 * The text of the 2FA set-up and settings screens (app.torviren) that TextStyles.kt has no style for.
 */

/** Links in running text (the 2FA set-up's "see the QR code"); callers set its colour. */
@Composable
fun linkTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.Underline)

/** The explanation under a screen's title. */
@Composable
fun descriptionTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/** The title of a selectable option. */
@Composable
fun optionTitleTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** The body of a selectable option. */
@Composable
fun optionBodyTextStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))
