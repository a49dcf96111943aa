package au

/**
 * A series value as the app shows it: a number loses its trailing zeros ("12.50" reads "12.5",
 * "10.0" reads "10"), a comma counts as the decimal point, and any other text stays as it is.
 */
fun String.formatNumericValue(): String =
    replace(',', '.').toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: this
