/*
 * Defines the two text styles of a configurable card, a plain 14 sp title over a bold value.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** ConfigurableCard's title (what the value is) and subtitle (the value). */
fun cardTitleStyle(): TextStyle = TextStyle(fontSize = 14.sp)

/**
 * The value is 18 sp and bold so it stands out over its 14 sp title.
 */
fun cardSubtitleStyle(): TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
