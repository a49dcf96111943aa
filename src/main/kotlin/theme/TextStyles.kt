package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/*
 * The app's text styles. Callers import them from several packages (theme, app.ui.theme,
 * app.theme, styles, typography); this is their one home and callers import them from here.
 * Each style is read in composition because its colour is a resource.
 */

/** Toolbar titles. */
@Composable
fun toolbarTitleStyle(): TextStyle =
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** Screen and section titles. */
@Composable
fun titleTextStyle(): TextStyle =
    TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** Headers of result and message screens. */
@Composable
fun headerTextStyle(): TextStyle =
    TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** Subtitles under a title. */
@Composable
fun subtitleTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.text_secondary))

/** Running text. */
@Composable
fun bodyTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_primary))

/** Messages of result and message screens. */
@Composable
fun messageTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/** Small labels beside values and fields. */
@Composable
fun labelTextStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/** Footnotes and additional messages. */
@Composable
fun captionTextStyle(): TextStyle =
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/** Button labels; the colour comes from the button. */
@Composable
fun buttonTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
