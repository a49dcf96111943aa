/*
 * Parses hex text into a packed ARGB Long and forces full opacity when only six digits are given.
 */
package app.util

/**
 * The ARGB value of a colour that the backend sends as hex ("#RRGGBB", "#AARRGGBB", with or
 * without '#'); a value that is no colour gives opaque grey, so a card keeps its stripe.
 */
fun colorFromHex(hex: String?): Long {
    val digits = hex?.trim()?.removePrefix("#").orEmpty()
    // Example: "#FF5722" gives 0xFFFF5722. Empty or non-hex text returns the grey at once.
    val value = digits.toLongOrNull(16) ?: return 0xFF888888
    return when (digits.length) {
        6 -> 0xFF000000 or value
        8 -> value
        else -> 0xFF888888
    }
}
