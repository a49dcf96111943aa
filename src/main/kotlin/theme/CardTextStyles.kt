package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/** Label and value of a card row (health status rows). */
@Composable
fun cardTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** The explanation that a card row shows when it is expanded. */
@Composable
fun expandedTextStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, color = colorResource(R.color.text_primary))
