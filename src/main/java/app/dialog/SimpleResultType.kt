/*
 * Lists the result kinds, each pairing an icon drawable with a color resource; the screen draws
 * and tints the icon, while dialog buttons take only the color.
 */
package app.dialog

import com.proyecto.sportclub.custom.R

/**
 * Both fields hold Android resource IDs, resolved at draw time with painterResource and
 * colorResource.
 */
enum class SimpleResultType(
    val iconRes: Int,
    val colorRes: Int
) {
    WARNING(
        iconRes = R.drawable.ic_simple_result_warning,
        colorRes = R.color.simple_result_type_warning
    ),
    INFO(
        iconRes = R.drawable.ic_simple_result_info,
        colorRes = R.color.simple_result_type_info
    ),
    ERROR(
        iconRes = R.drawable.ic_simple_result_error,
        colorRes = R.color.simple_result_type_error
    ),
    SUCCESS(
        iconRes = R.drawable.ic_simple_result_success,
        colorRes = R.color.simple_result_type_success
    ),
}
