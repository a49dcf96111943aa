package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.proyecto.sportclub.custom.R

/** Plain text of the services screens (messages, descriptions). */
@Composable
fun defaultTextStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_primary))

/** The small label beside an icon (premium, credits). */
@Composable
fun iconTextStyle(): TextStyle =
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_secondary))

/** The "see more / see less" label of an expandable description. */
@Composable
fun descriptionLabelStyle(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text_primary))

/** A professional's name under the photo. */
@Composable
fun playerNameTextStyle(): TextStyle =
    TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = colorResource(R.color.text_primary))
