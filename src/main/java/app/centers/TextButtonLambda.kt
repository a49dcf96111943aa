/*
 * Draws a button label from text in the button text style, with its font weight replaced by v_2.K.
 * ActionButtonsLambda builds it as the content of its first button.
 */
package app.centers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.ui.StringResources
import c2.v_2
import f0.l8_2

internal class TextButtonLambda(
    private val text: String,
    private val changed: Int
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if (p3 and 0x51 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            l8_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                StringResources.buttonTextStyle(p2).copy(fontWeight = v_2.K),
                p2,
                changed shr 18 and 0xe,
                0,
                32766
            )
        }
    }
}
