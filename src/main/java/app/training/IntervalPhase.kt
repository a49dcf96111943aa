/*
 * Lists the three interval timer phases, each pairing a string resource for its label with a
 * colour resource for display.
 */
package app.training

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class IntervalPhase (@StringRes val labelRes: Int, @ColorRes val colorRes:Int) {
    DOWNCOUNT(labelRes = R.string.txt_countdown, colorRes = R.color.status_yellow),
    EXECUTE(labelRes = R.string.txt_execute, colorRes = R.color.corporate_color),
    RESTTIME(labelRes = R.string.txt_resttime, colorRes = R.color.dark_gray_tint_icon)
}
