/*
 * Static helpers that convert units, format and round numbers, write bytes as hex and recolour a
 * CustomButton; @JvmStatic makes them callable from Java and from binding expressions.
 * formatNumber and formatDoubleInDecimal build on stripTrailingZeros and formatDecimal. Each of
 * the two button adapters sets one colour field and then calls updateColors.
 */
package app.binding

import com.zalnerix.common.customutils.CustomButton
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app's own number and button helpers that screens and bindings call as MiscUtils
 * (src/main/java/app/binding/MiscUtils.kt holds them merged with library internals); the first six
 * members keep that file's logic.
 */
class MiscUtils {
    /**
     * Everything lives in the companion, and the class holds no state of its own.
     */
    companion object {
        /**
         * For example, 70 kg gives 70 × 2.20462 = 154.3234 pounds, and the result is not rounded.
         */
        @JvmStatic
        fun kgToPounds(weightKg: Double): Double = weightKg * 2.20462

        @JvmStatic
        fun metersToFeet(heightMeters: Double): Double {
            // The factor is the feet per centimetre value, so this gives feet only when the input
            // is in centimetres. For example, 180 gives about 5.9, while 1.8 gives about 0.059.
            return heightMeters * 0.03280839895013123
        }

        @JvmStatic
        fun formatDecimal(value: Double, decimals: Int): String {
            // String.format uses the default locale, so the decimal separator may be a comma.
            // stripTrailingZeros checks for both "." and "," for that reason.
            return String.format("%.${decimals}f", value)
        }

        /**
         * Takes the decimals first, unlike formatDecimal, and uses the default locale the same
         * way: formatFloat(2, 1.5f) gives "1.50" or "1,50".
         */
        @JvmStatic
        fun formatFloat(decimals: Int, value: Float): String = String.format("%.${decimals}f", value)

        @JvmStatic
        fun stripTrailingZeros(value: String): String {
            var result = value
            // The string is changed only when it ends in a zero fraction of one or two digits. The
            // replacements then remove every ".00", ",00", ",0" and ".0" anywhere in the string,
            // so "10.05" is left alone, but "1,05.0" would also lose its inner ",0".
            if (result.endsWith(".0") || result.endsWith(",0") || result.endsWith(".00") || result.endsWith(",00")) {
                result = result.replace(".00", "")
                result = result.replace(",00", "")
                result = result.replace(",0", "")
                result = result.replace(".0", "")
            }
            return result
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            // Null gives an empty string, without the trailing space that a non-empty array gets.
            if (bytes == null) {
                return ""
            }
            val hexBuilder = StringBuilder()
            for (elem in bytes) {
                // Masking with 0xFF stops negative bytes from being sign-extended.
                val hex = Integer.toHexString(0xFF and elem.toInt())
                // Single-digit values get a leading zero, so 0x0A becomes "0a" and -1 becomes
                // "ff", which gives "0a ff " for the pair.
                if (hex.length == 1) hexBuilder.append('0')
                hexBuilder.append(hex)
                // Every byte is followed by a space, so the result has a trailing space.
                hexBuilder.append(' ')
            }
            return hexBuilder.toString()
        }

        /** Rounds half up to the given number of decimals (weights and body measurements). */
        @JvmStatic
        fun roundTo(value: Double, decimals: Int): Double =
            BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()

        /** A rounded value as text, without a zero fraction: 72.0 shows as "72". */
        @JvmStatic
        fun formatNumber(value: Double): String = stripTrailingZeros(value.toString())

        /** Prices: always the given number of decimals. */
        @JvmStatic
        fun formatDoubleInDecimal(value: Double, decimals: Int): String = formatDecimal(value, decimals)

        /** Binding adapter of CustomButton's customColor: the background when enabled. */
        @JvmStatic
        fun applyCustomColor(button: CustomButton, color: Int) {
            // Each adapter sets one field and then calls updateColors, so a binding that sets both
            // colours runs updateColors twice.
            button.customColor = color
            button.updateColors()
        }

        /** Binding adapter of CustomButton's customTextColor: the label colour when enabled. */
        @JvmStatic
        fun applyCustomTextColor(button: CustomButton, color: Int) {
            // Follows the same pattern for the label colour and leaves the background field as it
            // was.
            button.customTextColor = color
            button.updateColors()
        }
    }
}
