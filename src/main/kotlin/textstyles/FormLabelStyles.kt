package textstyles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import ui.fonts.FontFamilies

/** A form field's label on error; the field gives it its red. */
val errorLabelBaseStyle = TextStyle(fontFamily = FontFamilies.robotoRegular, fontSize = 14.sp)

/** A form field's label in its normal state. */
val labelBaseStyle = TextStyle(fontFamily = FontFamilies.robotoRegular, fontSize = 14.sp, color = Color(0xFF616161))
