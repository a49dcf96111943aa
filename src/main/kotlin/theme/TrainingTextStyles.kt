package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A hint's text, such as the training calendar's "no logs this day". */
val bodyHint = TextStyle(fontSize = 14.sp, color = Color(0xFF757575))

/** A bold 18 sp headline (the training calendar's selected day). */
val headlineBoldH18 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
