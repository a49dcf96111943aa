package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A reward's cost in points. */
@Composable
fun pointsTextStyle(): TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)

/** The units of a reward that are left. */
@Composable
fun unitsTextStyle(): TextStyle = TextStyle(fontSize = 14.sp)

/** The date a reward was asked for. */
@Composable
fun dateTextStyle(): TextStyle = TextStyle(fontSize = 14.sp)

/** The titles of a row of tabs. */
@Composable
fun tabTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
