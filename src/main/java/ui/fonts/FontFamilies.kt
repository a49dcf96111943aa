/*
 * Roboto light, regular and medium families for Compose text, each built from one bundled font
 * resource.
 */
package ui.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.proyecto.sportclub.custom.R

object FontFamilies {
  val robotoLight = FontFamily(Font(R.font.roboto_light))
  val robotoRegular = FontFamily(Font(R.font.roboto_regular))
  val robotoMedium = FontFamily(Font(R.font.roboto_medium))
}
