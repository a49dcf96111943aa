/*
 * Draws text in the secondary text style unless the composer can skip. Bits 7 to 9 of changed,
 * shifted right by 6, become the text's bits 1 to 3.
 */
package app.centers

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.ui.StringResources
import f0.l8_2

internal class IconTextLambda(
    private val text: String,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 0xb == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            l8_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, StringResources.secondaryTextStyle(p1), p1, changed shr 6 and 0xe, 0, 32766)
        }
    }
}
