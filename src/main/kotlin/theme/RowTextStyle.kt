package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The label of a checkable row (the timetable filter's activities and groups).
 */
fun rowTextStyle(): TextStyle = TextStyle(fontSize = 16.sp)
