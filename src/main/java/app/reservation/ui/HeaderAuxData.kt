/*
 * Holds mutable header state; currentDate defaults to the creation day, formatted yyyy-MM-dd in
 * the device's default locale.
 */
package app.reservation.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal data class HeaderAuxData(
    var text: String = "",
    var isCheckedFavorite: Boolean = false,
    var currentDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time),
    var textNotData: String? = null
)
