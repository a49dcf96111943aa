package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/** The name on a list item's card (the exercise bank's rows). */
@Composable
fun itemTextStyle(): TextStyle =
    TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = colorResource(R.color.black))

/** A message that something failed, under the part of the screen it belongs to. */
@Composable
fun errorTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFFC62828))
