package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The title above each section of the home tab.
 */
fun sectionTitleStyle(): TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
