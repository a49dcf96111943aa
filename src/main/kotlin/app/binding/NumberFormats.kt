/*
 * Extension forms of three MiscUtils helpers, so values and strings can call them directly; each
 * delegates and gives the same result.
 */
package app.binding

/** A log's value with [decimals] decimals, as MiscUtils.formatDecimal writes it. */
fun Double.formatDecimal(decimals: Int): String = MiscUtils.formatDecimal(this, decimals)

/** "12.50" as "12.5", "3.00" as "3", as MiscUtils.stripTrailingZeros writes it. */
fun String.stripTrailingZeros(): String = MiscUtils.stripTrailingZeros(this)

fun Double.kgToPounds(): Double = MiscUtils.kgToPounds(this)
