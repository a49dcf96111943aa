package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/** The name of what a detail screen shows. */
@Composable
fun headlineTextStyle(): TextStyle =
    TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** The title of a detail card. */
@Composable
fun cardTitleTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** The title above a section of a detail screen. */
@Composable
fun sectionTitleTextStyle(): TextStyle =
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))
