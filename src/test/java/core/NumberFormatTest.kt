/*
 * Checks the number helpers behind the weight and measure texts: stripTrailingZeros drops a
 * fraction made only of zeros after either a point or a comma, and roundTo combined with
 * formatNumber rounds half up.
 */
package core

import app.binding.MiscUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** How weights and body measurements are shown: rounded half up, a zero fraction dropped. */
class NumberFormatTest {

    @Test
    fun aZeroFractionIsDroppedAndOthersStay() {
        assertEquals("72", MiscUtils.stripTrailingZeros("72.0"))
        assertEquals("72", MiscUtils.stripTrailingZeros("72,00"))
        assertEquals("10.05", MiscUtils.stripTrailingZeros("10.05"))
        // 72.45 rounded to one decimal gives 72.5, and 17.5 rounded to none gives 18, which
        // formatNumber prints without a fraction.
        assertEquals("72.5", MiscUtils.formatNumber(MiscUtils.roundTo(72.45, 1)))
        assertEquals("18", MiscUtils.formatNumber(MiscUtils.roundTo(17.5, 0)))
    }
}
