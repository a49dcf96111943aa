package app.galvetia.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/** The value of a labelled row (a series' load, a date, a duration). */
@Composable
fun valueTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))
