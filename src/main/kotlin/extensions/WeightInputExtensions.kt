/*
 * Turns the weighing form's text fields into metric numbers and back. Every reader goes through
 * parseValue, so 165 in pounds becomes about 74.84 kg, and 5 feet with 10 inches becomes 152.4 +
 * 25.4 = 177.8, rounded to 178 cm. WeightUnits exposes its conversions as static methods for Java
 * callers.
 */
package extensions

import android.widget.EditText

/**
 * Reading and formatting of the weighing form's fields. A field may use "." or "," as its
 * decimal separator; an empty or unreadable field reads as zero.
 */
private const val POUNDS_PER_KILOGRAM = 2.20462

/** The field as a plain number (BMI, fat percentage). */
fun EditText.parseValue(): Double =
    text.toString().trim().replace(',', '.').toDoubleOrNull() ?: 0.0

/** The field as kilograms; in imperial units the member writes pounds. */
fun EditText.parseWeight(isImperial: Boolean): Double =
    if (isImperial) parseValue() / POUNDS_PER_KILOGRAM else parseValue()

/** The metric height field, in whole centimetres. */
fun EditText.parseIntlHeight(): Int = Math.round(parseValue()).toInt()

/** The feet field with [inches] beside it, in whole centimetres. */
fun EditText.parseFeetInches(inches: EditText): Int =
    Math.round(parseValue() * 30.48 + inches.parseValue() * 2.54).toInt()

/**
 * The unit conversions and number formats of the weighing screens.
 */
object WeightUnits {

    // Pounds from kilograms: for example, 70 kg gives about 154.32.
    @JvmStatic
    fun kgToPounds(weightKg: Float): Double = weightKg * POUNDS_PER_KILOGRAM

    @JvmStatic
    fun metersToFeet(heightMeters: Double): Double {
        // The factor is feet per centimetre: the stored height is in centimetres.
        return heightMeters * 0.03280839895013123
    }

    // String.format uses the default locale, so the decimal separator may be a comma;
    // stripTrailingZeros accepts both.
    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int): String = String.format("%.${decimals}f", value)

    @JvmStatic
    fun formatFloat(decimals: Int, value: Float): String = String.format("%.${decimals}f", value)

    /** Drops a zero fraction: "72.0" and "72,00" become "72"; "72.5" stays. */
    @JvmStatic
    fun stripTrailingZeros(value: String): String {
        // Only a fraction made of zeros triggers the replacements: "72.50" ends in neither ".0"
        // nor ".00", so it stays as it is.
        var result = value
        if (result.endsWith(".0") || result.endsWith(",0") || result.endsWith(".00") || result.endsWith(",00")) {
            result = result.replace(".00", "").replace(",00", "").replace(",0", "").replace(".0", "")
        }
        return result
    }
}
