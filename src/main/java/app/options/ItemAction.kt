/*
 * Pairs each options-menu action with the string and drawable resources used to show it.
 */
package app.options

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

enum class ItemAction(@StringRes val textRes: Int, @DrawableRes val iconRes: Int) {
    SHOW_DETAILS(R.string.txt_show_details, R.drawable.ic_visibitity),
    DELETE(R.string.btn_txt_delete, R.drawable.ic_delete_empty)
}
